/*
 * Validates the password typed into the revoke-response password dialog and passes it on to the
 * activity for submission.
 */
package app.suggestion.listener;

import android.text.TextUtils;
import android.view.View;

import app.ui.dialog.PasswordDialog;
import com.valtatra.wz.business.suggestion.activity.RevokeResponseActivity;

public class RevokeResponsePasswordListener implements PasswordDialog.PasswordCallback
{
    public final RevokeResponseActivity activity;

    public RevokeResponsePasswordListener(RevokeResponseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String password)
    {
        // Null, empty or fewer than six characters shows the inline error and keeps the dialog
        // open. For example, "12345" is rejected and "123456" goes to submitAuthorizedPassword.
        if (TextUtils.isEmpty(password) || password.length() < 6)
        {
            activity.passwordDialog.errorView.setVisibility(View.VISIBLE);
            activity.passwordDialog.errorView.setText("请输入六位授权密码");
        }
        else
        {
            RevokeResponseActivity.submitAuthorizedPassword(activity, password);
        }
    }
}
