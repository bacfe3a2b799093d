/*
 * Handles the server reply to an account-cancellation request made from ZxzhActivity. A null reply
 * or a non-OK result only shows a toast and leaves the user on the current screen. An OK result
 * clears the stored account, finishes every activity on the stack and opens the login screen.
 */
package app.personal.listener;

import app.account.manager.AccountManager;
import app.activity.ActivityStack;
import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.env.AppEnvironment;
import app.util.AppUtils;
import com.valtatra.wz.business.login.activity.AccountLoginActivity;
import com.valtatra.wz.business.personal.activity.ZxzhActivity;

/**
 * 注销账号
 */
public class LogoutCallback extends ResponseCallback<ApiResult> {

    public final ZxzhActivity activity;

    public LogoutCallback(ZxzhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult value) {
        // The loading indicator is closed before any branch, so it goes away on every success
        // path, including a null reply.
        ZxzhActivity.closeLoading(activity);
        if (null == value) {
            AppUtils.showToast("注销账户失败！", null);
            return;
        }

        if (value.isOk()) {
            // 用户注销账户时，先清除账户信息
            // 注销成功之后，进入登录，finish全部activity
            AccountManager.getInstance().logout(null);
            ActivityStack.getInstance().finishAll();
            AccountLoginActivity.start(AppEnvironment.context);
            // The current screen is finished explicitly after finishAll, once the login activity
            // has been started from the application context.
            activity.finish();
        } else {
            AppUtils.showToast(value.getInfo(), null);
        }
    }

    @Override
    public void onError(String value) {
        // On a transport failure the error text passed in is not shown; a fixed message is used
        // instead.
        ZxzhActivity.dismissLoading(activity);
        AppUtils.showToast("注销账户失败", null);
    }
}
