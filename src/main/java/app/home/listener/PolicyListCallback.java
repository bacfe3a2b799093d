/*
 * Ends the pull-to-refresh on every response, then fills the policy list. For an ok model, its
 * record list is set on the adapter. The list is then shown, or the empty-content layout is shown
 * when the list is null or empty. A model that is not ok only shows its info text as a toast, and
 * a null model shows the empty layout. Request errors end the refresh and show the error text.
 */
package app.home.listener;

import android.view.View;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;

import com.valtatra.wz.business.home.activity.PolicyListActivity;
import com.valtatra.wz.business.home.model.PolicyListModel;

public class PolicyListCallback extends ResponseCallback {

    public final PolicyListActivity activity;

    public PolicyListCallback(PolicyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result) {
        PolicyListModel model = (PolicyListModel) result;
        // The refresh is finished before any checks, so the indicator stops even for a null or
        // failed model.
        activity.refreshLayout.finishRefresh();
        LogUtils.log("loadPolicyList--" + AppUtils.toJson(model));
        if (model != null) {
            if (model.isOk()) {
                // 绑定政策列表
                PolicyListActivity.getAdapter(activity).setItems(model.getSmPolicyRecordList());
                // 显示列表
                if (model.getSmPolicyRecordList() != null && model.getSmPolicyRecordList().size() != 0) {
                    activity.contentLayout.setVisibility(View.GONE);
                    activity.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    activity.contentLayout.setVisibility(View.VISIBLE);
                    activity.recyclerView.setVisibility(View.GONE);
                }
            } else {
                AppUtils.showToast(model.getInfo(), null);
            }
        } else {
            activity.contentLayout.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String error) {
        activity.refreshLayout.finishRefresh();
        AppUtils.showToast(error, null);
    }
}
