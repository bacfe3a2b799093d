/*
 * Declares one callback, onDone, with no arguments and no result.
 */
package app.investigation;

public interface ActionCallback {
    void onDone();
}
