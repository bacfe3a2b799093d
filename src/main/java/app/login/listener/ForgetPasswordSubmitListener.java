/*
 * Submit handler for the password reset form on ForgetPasswordActivity. It reads the phone,
 * password, confirmation and code values kept on the activity, and stops at the first failed check
 * with a toast. When every check passes, it shows a loading dialog and sends a
 * ForgetPasswordRequestModel through LoginApi, with ResetPasswordCallback handling the response.
 */
package app.login.listener;

import android.text.TextUtils;
import android.view.View;

import app.login.api.LoginApi;

import app.util.AppUtils;

import com.valtatra.wz.business.login.activity.ForgetPasswordActivity;
import com.valtatra.wz.business.login.model.ForgetPasswordRequestModel;

public class ForgetPasswordSubmitListener implements View.OnClickListener {

    public final ForgetPasswordActivity activity;

    public ForgetPasswordSubmitListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean isEmpty = TextUtils.isEmpty(activity.phoneNumber);
        if (isEmpty) {
            AppUtils.showToast("手机号不能为空", null);
            return;
        }

        boolean isPhone = AppUtils.isValidPhoneNumber(activity.phoneNumber);
        if (!isPhone) {
            AppUtils.showToast("请输入正确的手机号", null);
            return;
        }

        isEmpty = TextUtils.isEmpty(activity.password);
        if (isEmpty) {
            AppUtils.showToast("密码不能为空", null);
            return;
        }
        // The rule itself lives in AppUtils.isValidPassword. The toast describes it as 8 to 16
        // characters combining at least three of digits, upper case, lower case and symbols.
        boolean isValidPassword = AppUtils.isValidPassword(activity.password);
        if (!isValidPassword) {
            AppUtils.showToast("8-16位数字/大写字母/小写字母/符号三种以上组合", null);
            return;
        }

        isEmpty = TextUtils.isEmpty(activity.confirmPassword);
        if (isEmpty) {
            AppUtils.showToast("确认密码不能为空", null);
            return;
        }
        // The comparison happens only after both fields are known to be non-empty. For example,
        // "Abc12345!" against "Abc12346!" stops here with the mismatch toast.
        boolean isSame = TextUtils.equals(activity.password, activity.confirmPassword);
        if (!isSame) {
            AppUtils.showToast("两次输入的密码不一致", null);
            return;
        }

        isEmpty = TextUtils.isEmpty(activity.verificationCode);
        if (isEmpty) {
            AppUtils.showToast("验证码不能为空", null);
            return;
        }

        activity.showLoadingDialog("正在加载中...");

        ForgetPasswordRequestModel model = new ForgetPasswordRequestModel();
        model.setPhoneNumber(activity.phoneNumber);
        // Only the password goes through AppUtils.encodePassword; the phone number and code are
        // sent as typed.
        model.setPassWord(AppUtils.encodePassword(activity.password));
        model.setVerificationCode(activity.verificationCode);

        LoginApi api = AppUtils.createApi(LoginApi.class);
        api.forgetPassword(model).enqueue(new ResetPasswordCallback(activity));
    }
}
