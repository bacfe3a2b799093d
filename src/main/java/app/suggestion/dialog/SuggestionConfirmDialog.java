/*
 * Builds a single-button confirmation dialog. Its OK button dismisses the dialog and calls
 * DialogCallback.onConfirm through ConfirmDialogClickListener; showing the dialog is left to the
 * caller.
 */
package app.suggestion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.valtatra.wz.R;

public class SuggestionConfirmDialog {
    public DialogCallback callback;
    public Dialog dialog;
    public TextView confirmButton;

    /**
     * Told by ConfirmDialogClickListener when the confirm button is pressed.
     */
    public interface DialogCallback {
        void onConfirm(boolean state);
    }

    public SuggestionConfirmDialog(Context context, DialogCallback callback) {
        this.callback = callback;
        dialog = new Dialog(context, R.style.DialogPromptUI);
        dialog.setContentView(R.layout.dialog_suggestion_confim);
        // Touching outside closes the dialog without any callback, so the callback hears only
        // about the OK button.
        dialog.setCanceledOnTouchOutside(true);
        TextView titleText = dialog.findViewById(R.id.confirm_title);
        confirmButton = dialog.findViewById(R.id.btn_ok);
        confirmButton.setOnClickListener(new ConfirmDialogClickListener(this));
    }
}
