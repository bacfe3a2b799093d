/*
 * Serves both buttons of the activity's prompt dialog, and the dialog is dismissed before the
 * button is checked. The confirm button shows a loading dialog, sends an account-cancel request
 * built from the activity's stored fields, and hands the reply to LogoutCallback. The cancel
 * button finishes the activity. Any other view only closes the dialog.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.activity.ZxzhActivity;
import com.valtatra.wz.business.personal.model.request.XiaoHuRequestModel;

import app.api.personal.PersonHouseApi;
import app.util.AppUtils;

/**
 * 提交按钮点击监听器
 */
public class ZxzhSubmitClickListener implements View.OnClickListener {
    public final ZxzhActivity activity;

    public ZxzhSubmitClickListener(ZxzhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.promptDialog.dismiss();
        
        if (view.getId() == R.id.comfirm_btn) {
            activity.showLoadingDialog("正在加载中...");
            XiaoHuRequestModel requestModel = new XiaoHuRequestModel();
            requestModel.setPhoneNumber(activity.phoneNumber);
            // codeInputText is encrypted into the password slot, and codeText, which
            // ZxzhTextWatcher keeps current, becomes the verification code. passwordText becomes
            // the cancel reason.
            requestModel.setPassWord(AppUtils.encrypt(activity.codeInputText));
            requestModel.setVerificationCode(activity.codeText);
            requestModel.setCancelReason(activity.passwordText);
            
            AppUtils.getApi(PersonHouseApi.class).cancelAccount(requestModel)
                    .enqueue(new LogoutCallback(activity));
        } else if (view.getId() == R.id.cancel_btn) {
            activity.finish();
        }
    }
}
