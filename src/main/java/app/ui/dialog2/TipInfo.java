/*
 * Holds a tip's message and attach listener; both stay null until assigned.
 */
package app.ui.dialog2;

import android.view.View;

import java.io.Serializable;

public class TipInfo implements Serializable {
    public String message;
    public View.OnAttachStateChangeListener listener;

    public TipInfo() {
    }

    public TipInfo(EmptyMarker empty) {
    }
}
