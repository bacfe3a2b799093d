/*
 * Validates the change-password form and, if every check passes, shows a loading dialog and sends
 * the change request, with UpdatePasswordCallback handling the reply. The field roles follow the
 * code: oldPasswordInput holds the phone number and newPasswordInput the old password.
 * confirmPasswordInput holds the new password and codeInput its repeat.
 */
package app.personal.listener;

import android.view.View;

import app.api.personal.PersonHouseApi;
import app.util.AppUtils;
import com.valtatra.wz.business.personal.activity.UpdatePasswordActivity;
import com.valtatra.wz.business.personal.model.request.UpdatePasswordRequestModel;

public class PasswordSubmitListener implements View.OnClickListener{
    public final UpdatePasswordActivity activity;

    public PasswordSubmitListener(UpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The checks run in order and each one returns early, so only the first failing check's
        // toast appears.
        if ("".equals(activity.oldPasswordInput.getText().toString())) {
            AppUtils.showToast("请输入手机号", null);
            return;
        }
        if (AppUtils.isInvalidPhone(activity.oldPasswordInput.getText().toString())) {
            AppUtils.showToast("手机号格式不正确", null);
            return;
        }
        if ("".equals(activity.newPasswordInput.getText().toString())) {
            AppUtils.showToast("请输入原密码", null);
            return;
        }

        // The strength check on the new password runs before its emptiness check, so an empty new
        // password gets the strength message.
        if (!AppUtils.isValidPassword(activity.confirmPasswordInput.getText().toString())) {
            AppUtils.showToast("8-16位数字/大写字母/小写字母/符号三种以上组合", null);
            return;
        }

        if ("".equals(activity.confirmPasswordInput.getText().toString())) {
            AppUtils.showToast("请输入新密码", null);
            return;
        }

        if ("".equals(activity.codeInput.getText().toString())) {
            AppUtils.showToast("请输入确认密码", null);
            return;
        }

        // The comparison is exact and case-sensitive on the raw text, with no trimming.
        if (!activity.confirmPasswordInput.getText().toString().equals(activity.codeInput.getText().toString())) {
            AppUtils.showToast("两次输入的新密码不一致", null);
            return;
        }
        // The loading dialog appears only after every check passes. The model then carries the
        // phone as typed, both passwords passed through AppUtils.encrypt, and the fixed
        // interfaceVersion value.
        activity.showLoadingDialog("数据提交中...");
        // 提交数据
        UpdatePasswordRequestModel model = new UpdatePasswordRequestModel();
        // 手机号
        model.setPhoneNumber(activity.oldPasswordInput.getText().toString());
        // 原密码
        model.setOldPassWord(AppUtils.encrypt(activity.newPasswordInput.getText().toString()));
        // 新密码
        model.setNewPassWord(AppUtils.encrypt(activity.confirmPasswordInput.getText().toString()));
        // 当前接口版本号
        model.setInterfaceVersion(19000101L);

        PersonHouseApi api = AppUtils.createApi(PersonHouseApi.class);
        // The request is enqueued, so the reply arrives later in UpdatePasswordCallback, bound to
        // this activity.
        api.changePassword(model).enqueue(new UpdatePasswordCallback(activity));
    }
}
