/*
 * Password prompt that shows a message, a PasswordView limited to maxLength and set to
 * confirmMode, a hidden error line and two buttons, and handles both clicks itself. The button
 * with id no passes the entered password to the callback without closing the dialog. The caller
 * then either dismisses the dialog or calls showError. The button with id yes only dismisses the
 * dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valtatra.wz.framework.R;
import com.valtatra.wz.framework.widget.PasswordView;

import app.util.AppUtils;

public class PasswordDialog implements View.OnClickListener {
    public Dialog dialog;
    public TextView messageView;
    public PasswordView passwordView;
    public TextView errorView;
    public TextView cancelButton;
    public TextView confirmButton;
    public String message;
    public int maxLength;
    public boolean confirmMode;
    public PasswordCallback callback;

    public PasswordDialog(Context context, String message, int maxLength, boolean confirmMode, PasswordCallback callback) {
        this.message = message;
        this.maxLength = maxLength;
        this.confirmMode = confirmMode;
        this.callback = callback;
        dialog = new Dialog(context, R.style.LoadDialog);
        dialog.setContentView(R.layout.password_dailog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // The field cancelButton holds the view with id yes and confirmButton holds the view with
        // id no; onClick switches on these ids, not on the field names.
        messageView = dialog.findViewById(R.id.pwd_title);
        passwordView = dialog.findViewById(R.id.pwd_view);
        errorView = dialog.findViewById(R.id.error_text);
        cancelButton = dialog.findViewById(R.id.yes);
        confirmButton = dialog.findViewById(R.id.no);
        messageView.setText(this.message);
        errorView.setVisibility(View.GONE);
        passwordView.setConfirm(this.confirmMode);
        passwordView.setMaxCount(this.maxLength);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * The error line stays hidden from construction until this is called, and afterwards stays
     * visible with the latest text.
     */
    public void showError(String error) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(error);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no:
                if (callback != null) {
                    callback.onConfirm(passwordView.getPasswordString());
                }
                break;
            case R.id.yes:
                AppUtils.dismissDialog(dialog);
                break;
        }
    }

    public interface PasswordCallback {
        void onConfirm(String password);
    }
}
