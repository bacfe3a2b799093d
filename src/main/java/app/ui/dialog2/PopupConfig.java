/*
 * Holds a popup's view, gravity, x/y offsets and attach listener; unset fields stay null or 0.
 */
package app.ui.dialog2;

import android.view.View;

import java.io.Serializable;

public class PopupConfig implements Serializable {
    public View view;
    public int gravity;
    public int xOffset, yOffset;
    public View.OnAttachStateChangeListener listener;

    public PopupConfig() {
    }

    public PopupConfig(EmptyMarker empty) {
    }
}
