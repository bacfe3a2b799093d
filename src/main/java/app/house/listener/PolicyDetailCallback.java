/*
 * Receives the policy detail response for HousePolicyDetailActivity. A non-null result is wrapped
 * in a HousePolicyDetailReadyTask and handed to the activity's showViewState. A null result or an
 * error dismisses loading and shows a toast instead.
 */
package app.house.listener;


import com.valtatra.wz.business.house.activity.HousePolicyDetailActivity;
import com.valtatra.wz.business.house.model.result.HousePolicyDetailResultModel;

import app.base.result.ApiResult;
import app.base.callback.ResponseCallback;
import app.util.AppUtils;

public class PolicyDetailCallback extends ResponseCallback {

    public final HousePolicyDetailActivity activity;

    public PolicyDetailCallback(HousePolicyDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        final HousePolicyDetailResultModel temp = (HousePolicyDetailResultModel) apiResult;
        // A null model is routed through onError, so loading is dismissed the same way as for a
        // request failure.
        if (temp == null) {
            onError("获取政策详情失败");
            return;
        }

        HousePolicyDetailActivity.showViewState(activity, new HousePolicyDetailReadyTask(this, temp));
    }

    @Override
    public void onError(final String error) {
        // Loading is dismissed before the toast, so the screen is not left blocked after a
        // failure.
        HousePolicyDetailActivity.dismissLoading(activity);
        AppUtils.showToast(error, null);
    }
}
