/*
 * Stateless type; PopupConfig and TipInfo take it in no-op constructors.
 */
package app.ui.dialog2;

public class EmptyMarker {
    public EmptyMarker() {
    }
}
