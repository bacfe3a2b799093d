/*
 * Confirm-button handler for DualMessageDialog: it dismisses the dialog and, if a callback is set,
 * starts the form's save request.
 */
package app.suggestion.dialog;

import android.view.View;

import app.suggestion.fragment.SuggestionFormFragment;

import app.util.AppUtils;

public class SubmitDialogClickListener implements View.OnClickListener {
    public final DualMessageDialog dialog;

    public SubmitDialogClickListener(DualMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.dismissDialog(dialog.dialog);
        DualMessageDialog.DualDialogCallback callback = dialog.callback;
        if (callback != null) {
            // The callback must be a FormSubmitCallback; its fragment supplies the request body
            // and the context that submitRequest needs.
            SuggestionFormFragment.submitRequest(((SuggestionFormFragment.FormSubmitCallback) callback).fragment);
        }
    }
}
