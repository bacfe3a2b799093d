/*
 * Empty marker interface with no members.
 */
package app.liveness.api.detect;

public interface DetectionMarker {

}
