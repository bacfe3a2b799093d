/*
 * Validates the account-cancellation form held on ZxzhActivity and, once every check passes and
 * the agreement flag is set, shows a confirmation dialog whose confirm button is handled by
 * ZxzhSubmitClickListener. Each failed check shows one toast and stops the click. The dialog is
 * built on first use, stored in activity.promptDialog and reused on later clicks.
 */
package app.personal.listener;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.account.storage.AccountStorage;
import app.account.storage.PrefsStorage;
import app.util.AppUtils;
import com.valtatra.wz.business.personal.activity.ZxzhActivity;
import com.valtatra.wz.R;

/**
 * Validates the account cancellation form and shows the confirmation dialog.
 */
public class AccountCancelClickListener implements View.OnClickListener {
    public final ZxzhActivity activity;

    public AccountCancelClickListener(ZxzhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The checks run in a fixed order, so the dialog is reached only when the phone number is
        // non-empty and passes AppUtils.isPhoneNumber, codeText is non-empty, and the code input
        // is non-empty.
        if (TextUtils.isEmpty(activity.phoneNumber)) {
            AppUtils.showToast("手机号不能为空", null);
            return;
        }
        if (AppUtils.isPhoneNumber(activity.phoneNumber) == false) {
            AppUtils.showToast("请输入正确的手机号", null);
            return;
        }
        if (TextUtils.isEmpty(activity.codeText)) {
            AppUtils.showToast("验证码不能为空", null);
            return;
        }
        // The edit text is copied into the activity at click time, so the stored value matches
        // what was typed when the button was pressed.
        activity.codeInputText = activity.codeInputEdit.getText().toString();
        if (TextUtils.isEmpty(activity.codeInputText)) {
            AppUtils.showToast("密码不能为空", null);
            return;
        }
        ((PrefsStorage) AccountStorage.getInstance().storage).getPrefs().getString("input_password", "");
        activity.passwordText = activity.passwordEdit.getText().toString();
        // Without the agreement flag, no dialog is created or shown; only a toast asks the user to
        // accept the agreement.
        if (activity.agreed) {
            Dialog dialog = activity.promptDialog;
            // A dialog already stored on the activity is shown again as-is, so the button labels
            // set below are applied only once, when it is created.
            if (dialog == null) {
                activity.promptDialog = AppUtils.createDialog(
                        R.layout.dialog_account_cancel,
                        new int[]{R.id.tvTipContent,
                                R.id.comfirm_btn,
                                R.id.cancel_btn},
                        activity,
                        new ZxzhSubmitClickListener(activity)
                );
                TextView confirmBtn = activity.promptDialog.findViewById(R.id.comfirm_btn);
                confirmBtn.setText("确认");
                TextView cancelBtn = activity.promptDialog.findViewById(R.id.cancel_btn);
                cancelBtn.setText("返回");
                activity.promptDialog.show();
            } else {
                dialog.show();
            }
            // The tip text is set after show() on both paths, so a reused dialog gets the same
            // message as a new one.
            TextView tipText = activity.promptDialog.findViewById(R.id.tvTipContent);
            tipText.setText("我已阅读并同意《用户注销协议》，确认注销账号！");
        } else {
            AppUtils.showToast("请阅读并同意《用户注销协议》", null);
        }
    }
}
