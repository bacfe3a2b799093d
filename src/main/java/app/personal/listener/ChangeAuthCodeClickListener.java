/*
 * Each check reads one input into a field on the activity. Later checks and the request are built
 * from those fields, not from the views. The first failing check shows a toast and returns, so
 * nothing is sent and no loading dialog opens. The old-code step runs only when themeConfig
 * reports getExistAuthorize() == 1. The reply goes to ChangeAuthCodeCallback.
 */
package app.personal.listener;

import android.text.TextUtils;
import android.view.View;

import app.api.personal.PersonHouseApi;
import app.util.AppUtils;
import com.valtatra.wz.business.personal.activity.MyAuthorizationCodeActivity;
import com.valtatra.wz.business.personal.model.request.UpdateAuzCodeRequestModel;

/**
 * Validates the authorization code form and submits the change request.
 */
public class ChangeAuthCodeClickListener implements View.OnClickListener {
    public final MyAuthorizationCodeActivity activity;

    public ChangeAuthCodeClickListener(MyAuthorizationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The verification code is trimmed, but the three authorization codes below are read
        // untrimmed. A leading or trailing space therefore counts toward their six-character
        // length.
        activity.pendingCode = activity.verifyCodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(activity.pendingCode)) {
            AppUtils.showToast("请输入验证码", null);
            return;
        }
        // The old code is only required when an authorization code already exists
        if (activity.themeConfig.getExistAuthorize() == 1) {
            activity.authCodeText = activity.oldCodeInput.getText().toString();
            if (TextUtils.isEmpty(activity.authCodeText)) {
                AppUtils.showToast("请输入原授权码", null);
                return;
            }
            // Only the length is tested, so any six characters pass this step.
            if (activity.authCodeText.length() != 6) {
                AppUtils.showToast("授权码为6位数字", null);
                return;
            }
        }
        activity.newAuthCodeText = activity.newCodeInput.getText().toString();
        if (TextUtils.isEmpty(activity.newAuthCodeText)) {
            AppUtils.showToast("请输入新授权码", null);
            return;
        }
        if (activity.newAuthCodeText.length() != 6) {
            AppUtils.showToast("授权码为6位数字", null);
            return;
        }
        activity.verifyText = activity.confirmCodeInput.getText().toString();
        if (TextUtils.isEmpty(activity.verifyText)) {
            AppUtils.showToast("请确认授权码", null);
            return;
        }
        if (activity.verifyText.length() != 6) {
            AppUtils.showToast("授权码为6位数字", null);
            return;
        }
        // The two entries are compared as exact strings. For example, 123456 and 123456 pass,
        // while 123456 and 123465 stop here with a toast.
        if (!activity.newAuthCodeText.equals(activity.verifyText)) {
            AppUtils.showToast("请确认两次输入的授权码一致", null);
            return;
        }
        // The loading dialog is shown only after every check has passed.
        activity.showLoadingDialog("正在加载中...");
        UpdateAuzCodeRequestModel request = new UpdateAuzCodeRequestModel();
        request.setPhoneNumber(activity.phoneNumber);
        request.setVerificationCode(activity.pendingCode);
        // When getExistAuthorize() is not 1 the old-code step is skipped, so oldCode carries
        // whatever authCodeText held before this click.
        request.setOldCode(activity.authCodeText);
        request.setNewCode(activity.newAuthCodeText);
        AppUtils.createApi(PersonHouseApi.class).editCode(request)
                .enqueue(new ChangeAuthCodeCallback(activity));
    }
}
