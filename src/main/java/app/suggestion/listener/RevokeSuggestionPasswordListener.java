/*
 * Validates the password typed into the revoke-suggestion password dialog and passes valid input
 * on to the activity for verification.
 */
package app.suggestion.listener;

import android.text.TextUtils;
import android.view.View;

import app.ui.dialog.PasswordDialog;
import com.valtatra.wz.business.suggestion.activity.RevokeSuggestionActivity;

public class RevokeSuggestionPasswordListener implements PasswordDialog.PasswordCallback
{
    public final RevokeSuggestionActivity activity;

    public RevokeSuggestionPasswordListener(RevokeSuggestionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String password)
    {
        // Null, empty or fewer than six characters shows the inline error and leaves the dialog
        // open. "12345" is rejected, while "123456" goes to verifyPassword.
        if (TextUtils.isEmpty(password) || password.length() < 6)
        {
            activity.passwordDialog.errorView.setVisibility(View.VISIBLE);
            activity.passwordDialog.errorView.setText("请输入六位授权密码");
        }
        else
        {
            RevokeSuggestionActivity.verifyPassword(activity, password);
        }
    }
}
