/*
 * Confirm-button handler for SuggestionConfirmDialog: it dismisses the dialog first, then reports
 * the press to the dialog's callback.
 */
package app.suggestion.dialog;

import android.view.View;

import com.valtatra.wz.business.suggestion.activity.SuggestionActivity;

import app.util.AppUtils;

public class ConfirmDialogClickListener implements View.OnClickListener {
    public final SuggestionConfirmDialog dialog;

    public ConfirmDialogClickListener(SuggestionConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.dismissDialog(dialog.dialog);
        SuggestionConfirmDialog.DialogCallback callback = dialog.callback;
        // A null callback means dismiss only.
        if (callback != null) {
            // This listener always passes true, whatever the dialog shows.
            callback.onConfirm(true);
        }
    }
}
