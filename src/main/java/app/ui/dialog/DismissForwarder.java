/*
 * Forwards the dialog's dismiss event to the host ConfirmDialog's callback, reading the callback
 * at dismiss time and skipping it when it is null.
 */
package app.ui.dialog;

import android.content.DialogInterface;

public class DismissForwarder implements DialogInterface.OnDismissListener {
    public final ConfirmDialog host;

    public DismissForwarder(ConfirmDialog host) {
        this.host = host;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (host.callback != null) {
            host.callback.onDismiss(dialog);
        }
    }
}
