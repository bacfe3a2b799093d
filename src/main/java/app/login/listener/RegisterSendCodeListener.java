/*
 * Click handler that requests a registration verification code for the phone number held on
 * AccountRegisterActivity; SendCodeCallback receives the response.
 */
package app.login.listener;

import android.view.View;

import app.ui.dialog2.UiUtils;
import app.login.api.LoginApi;

import app.util.AppUtils;

import com.valtatra.wz.business.login.activity.AccountRegisterActivity;
import com.valtatra.wz.business.login.model.SendVerificationRequestModel;

public class RegisterSendCodeListener implements View.OnClickListener {

    public final AccountRegisterActivity activity;

    public RegisterSendCodeListener(AccountRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A click is ignored whenever UiUtils.isClickAllowed returns false.
        if (!UiUtils.isClickAllowed()) {
            return;
        }

        // The number is checked with AppUtils.isPhoneNumber. An invalid number only shows a toast;
        // a valid one shows a loading dialog and sends a request with send type "regist".
        if (AppUtils.isPhoneNumber(this.activity.phoneNumber)) {
            this.activity.showLoadingDialog("正在请求验证码");
            LoginApi loginApi = AppUtils.createApi(LoginApi.class);
            SendVerificationRequestModel model = new SendVerificationRequestModel();

            model.setPhoneNumber(this.activity.phoneNumber);
            model.setSendType("regist");

            loginApi.sendVerificationCode(model).enqueue(new SendCodeCallback(activity));
        } else {
            AppUtils.showToast("请输入正确的手机号", null);
        }
    }
}
