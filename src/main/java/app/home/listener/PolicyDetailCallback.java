/*
 * Handles the policy detail response for the detail screen. A null model counts as a failure and
 * goes to onError with a fixed message. Otherwise the screen's reload step runs first; an ok model
 * is then bound, and a failed one shows its info text as a toast.
 */
package app.home.listener;


import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.util.AppUtils;

import com.valtatra.wz.business.home.activity.PolicyDetailActivity;
import com.valtatra.wz.business.home.model.PolicyDetailModel;

public class PolicyDetailCallback extends ResponseCallback {

    public final PolicyDetailActivity activity;

    public PolicyDetailCallback(PolicyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        PolicyDetailModel model = (PolicyDetailModel) apiResult;
        if (model == null) {
            onError("获取政策详情失败");
            return;
        }

        // This runs for both ok and failed models, before binding, while errors call the separate
        // reloadPolicyFromCallback instead.
        PolicyDetailActivity.reloadPolicy(activity);
        if (model.isOk()) {
            activity.bindPolicy(model.getSmPolicyRecordModel());
        } else {
            AppUtils.showToast(model.getInfo(), null);
        }
    }

    @Override
    public void onError(String error) {
        PolicyDetailActivity.reloadPolicyFromCallback(activity);
        AppUtils.showToast(error, null);
    }
}
