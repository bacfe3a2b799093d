/*
 * Handles the buttons of the authorization dialog on the non-owner verification screen. The cancel
 * button either opens a password dialog or asks the owner for authorization, and every click
 * closes activity.passwordDialog.
 */
package app.renzheng.click;

import android.text.TextUtils;
import android.view.View;

import app.ui.dialog.PasswordDialog;

import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;

/**
 * 非业主人认证 授权弹窗点击
 */
public class FeiYeAuthorizeClickListener implements View.OnClickListener {
    public final RenZhengFeiYeZhuActivity activity;

    public FeiYeAuthorizeClickListener(RenZhengFeiYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            // When getExistAuthorize() returns 1, a password is required. The new dialog is kept
            // in resultHelper so the callback can reach its errorView.
            if (activity.themeConfig.getExistAuthorize() == 1) {
                //显示密码弹窗
                activity.resultHelper = new PasswordDialog(activity.getActivityContext(), "请输入授权密码", 6, false, new PasswordDialog.PasswordCallback() {
                    @Override
                    public void onConfirm(String password) {
                        // Input shorter than six characters, such as "12345", shows an error
                        // message instead of being submitted.
                        if (TextUtils.isEmpty(password) || password.length() < 6) {
                            PasswordDialog dialog = activity.resultHelper;
                            dialog.errorView.setVisibility(View.VISIBLE);
                            dialog.errorView.setText("请输入六位授权密码");
                        } else {
                            RenZhengFeiYeZhuActivity.submitAuthorizedPassword(activity, password);
                        }
                    }
                });
                AppUtils.show(activity.resultHelper.dialog);
            } else {
                activity.requestOwnerAuthorization();
            }
        }
        // Runs for any clicked view, not only the cancel button.
        activity.passwordDialog.dismiss();
    }
}
