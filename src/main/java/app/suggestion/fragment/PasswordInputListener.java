/*
 * Checks the password typed into FaceAuthFragment's dialog and sends it through
 * FaceAuthFragment.submitPassword.
 */
package app.suggestion.fragment;

import android.text.TextUtils;
import android.view.View;

import app.ui.dialog.PasswordDialog;

public class PasswordInputListener implements PasswordDialog.PasswordCallback {
    public final FaceAuthFragment fragment;
    public PasswordInputListener(FaceAuthFragment faceAuthFragment) {
        fragment = faceAuthFragment;
    }

    @Override
    public void onConfirm(String password) {
        // A null or empty entry, or one shorter than six characters, shows the error inside the
        // dialog and sends nothing. Six or more characters are submitted.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            fragment.passwordDialog.errorView.setVisibility(View.VISIBLE);
            fragment.passwordDialog.errorView.setText("请输入六位授权密码");
        } else {
            // 提交授权密码
            FaceAuthFragment.submitPassword(fragment, password);
        }
    }
}
