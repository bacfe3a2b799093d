/*
 * Handles the authorization-code change response for MyAuthorizationCodeActivity: it hides the
 * loading state, then shows the server's message and closes the page only when the result is OK.
 */
package app.personal.listener;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.util.AppUtils;
import com.valtatra.wz.business.personal.activity.MyAuthorizationCodeActivity;

/**
 * Handles the response of the authorization code change and closes the page on success.
 */
public class ChangeAuthCodeCallback extends ResponseCallback<ApiResult> {
    public final MyAuthorizationCodeActivity activity;

    public ChangeAuthCodeCallback(MyAuthorizationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult model) {
        // Loading is hidden before any check, so the spinner clears on null, failed and successful
        // results alike.
        MyAuthorizationCodeActivity.hideLoadingOnSuccess(activity);
        if (model == null) {
            AppUtils.showToast("修改授权码失败！", null);
            return;
        }
        if (!model.isOk()) {
            AppUtils.showToast(model.getInfo(), null);
            return;
        }
        // Only the OK path reaches finish(). A null or failed result keeps the page open so the
        // user can retry.
        AppUtils.showToast(model.getInfo(), null);
        activity.finish();
    }

    @Override
    public void onError(String error) {
        // Transport errors show a fixed failure toast instead of the error text.
        MyAuthorizationCodeActivity.hideLoadingOnFailure(activity);
        AppUtils.showToast("修改授权码失败", null);
    }
}
