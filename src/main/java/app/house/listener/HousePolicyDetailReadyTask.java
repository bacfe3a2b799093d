/*
 * Delayed task that applies a policy detail result. When isOk holds, it binds the record model
 * through HousePolicyDetailActivity.bindPolicy on the activity held by the parent
 * PolicyDetailCallback; otherwise it toasts the server message.
 */
package app.house.listener;

import com.valtatra.wz.business.house.activity.HousePolicyDetailActivity;
import com.valtatra.wz.business.house.model.result.HousePolicyDetailResultModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import app.util.AppUtils;

public class HousePolicyDetailReadyTask implements BaseTitleActivity.DelayedTask {

    public final PolicyDetailCallback parentCallback;
    public final HousePolicyDetailResultModel policyModel;

    public HousePolicyDetailReadyTask(PolicyDetailCallback policyDetailCallback, HousePolicyDetailResultModel model) {
        this.parentCallback = policyDetailCallback;
        this.policyModel = model;
    }

    @Override
    public void run() {
        // Unlike the other ready tasks there is no null check, so policyModel must be non-null
        // when the task runs.
        if (policyModel.isOk()) {
            HousePolicyDetailActivity.bindPolicy(this.parentCallback.activity, policyModel.getSmPolicyRecordModel());
        } else {
            AppUtils.showToast(policyModel.getInfo(), null);
        }
    }
}
