/*
 * Cancel-button handler for DualMessageDialog: it only dismisses the dialog, so the callback is
 * never consulted and nothing is submitted.
 */
package app.suggestion.dialog;

import android.view.View;

import app.util.AppUtils;

public class CancelDialogClickListener implements View.OnClickListener {
    public final DualMessageDialog dialog;

    public CancelDialogClickListener(DualMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.dismissDialog(dialog.dialog);
    }
}
