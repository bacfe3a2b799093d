/*
 * Validates the register form held in the activity's fields and, if every check passes, sends the
 * registration. The checks run in a fixed order and only the first failure shows a toast: empty
 * phone, bad phone, empty password, empty confirmation, password rule, mismatch, empty code,
 * agreement not accepted. On success it shows a loading dialog and builds the request, and
 * RegisterCallback handles the reply.
 */
package app.login.listener;

import android.text.TextUtils;
import android.view.View;

import app.login.api.LoginApi;
import app.util.AppUtils;

import com.valtatra.wz.business.login.activity.AccountRegisterActivity;
import com.valtatra.wz.business.login.model.RegistRequestModel;

public class RegisterFormSubmitListener implements View.OnClickListener {
    public final AccountRegisterActivity activity;

    public RegisterFormSubmitListener(AccountRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The code is read from the view at click time and trimmed, unlike the other fields, which
        // their watchers keep up to date. A code made only of spaces becomes empty and is rejected
        // below.
        this.activity.verificationCode = this.activity.codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(this.activity.phoneNumber)) {
            AppUtils.showToast("手机号不能为空", null);
        } else if (!AppUtils.isValidPhone(this.activity.phoneNumber)) {
            AppUtils.showToast("请输入正确的手机号", null);
        } else if (TextUtils.isEmpty(this.activity.password)) {
            AppUtils.showToast("密码不能为空", null);
        } else if (TextUtils.isEmpty(this.activity.confirmPassword)) {
            AppUtils.showToast("确认密码不能为空", null);
        } else if (!AppUtils.isValidPassword(this.activity.password)) {
            AppUtils.showToast("8-16位数字/大写字母/小写字母/符号三种以上组合", null);
        } else if (!TextUtils.equals(this.activity.password, this.activity.confirmPassword)) {
            AppUtils.showToast("两次输入的密码不一致", null);
        } else if (TextUtils.isEmpty(this.activity.verificationCode) || "".equals(this.activity.verificationCode)) {
            AppUtils.showToast("验证码不能为空", null);
        } else if (!this.activity.agreed) {
            AppUtils.showToast("请先阅读并同意《用户协议》", null);
        } else {
            this.activity.showLoadingDialog("正在加载中...");
            RegistRequestModel requestModel = new RegistRequestModel();
            requestModel.setPhoneNumber(this.activity.phoneNumber);
            // Only the output of AppUtils.encryptPassword goes into the request; the plain
            // password stays in the activity field.
            requestModel.setPassWord(AppUtils.encryptPassword(this.activity.password));
            requestModel.setVerificationCode(this.activity.verificationCode);
            AppUtils.createApi(LoginApi.class).regist(requestModel).enqueue(new RegisterCallback(this.activity));
        }
    }
}
