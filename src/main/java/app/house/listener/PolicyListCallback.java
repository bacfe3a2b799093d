/*
 * Handles the policy-list response. Both success and error end the pull-to-refresh animation. An
 * ok result fills the adapter and switches between the empty view and the list; a non-ok result
 * only shows the server's info text.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.HousePolicyListActivity;
import com.valtatra.wz.business.house.model.result.HousePolicyListResultModel;

import app.base.result.ApiResult;
import app.base.callback.ResponseCallback;
import app.util.AppUtils;

public class PolicyListCallback extends ResponseCallback {

    public final HousePolicyListActivity activity;

    public PolicyListCallback(HousePolicyListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        HousePolicyListResultModel temp = (HousePolicyListResultModel) apiResult;
        // The refresh is finished first, so every path below stops the spinner, including a null
        // or non-ok result.
        HousePolicyListActivity.getRefreshLayout(activity).finishRefresh();
        if (temp != null) {
            if (temp.isOk()) {
                // setItems runs before the emptiness check, so an empty or null list still
                // replaces the old items.
                HousePolicyListActivity.getAdapter(activity).setItems(temp.getCommonMessageList());
                // A null list and a zero-size list are handled alike: the empty view is shown and
                // the list is hidden.
                if (temp.getCommonMessageList() == null || temp.getCommonMessageList().size() == 0) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.recyclerView.setVisibility(View.GONE);
                } else {
                    activity.emptyView.setVisibility(View.GONE);
                    activity.recyclerView.setVisibility(View.VISIBLE);
                }
            } else {
                // A non-ok result leaves the previous items and view visibility as they were.
                AppUtils.showToast(temp.getInfo(), null);
            }
        } else {
            // A null response shows the empty view, unlike a non-ok response, which leaves the
            // views alone.
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * Errors finish the refresh layout, as on success, and show the error message.
     */
    @Override
    public void onError(String error) {
        HousePolicyListActivity.getRefreshLayout(activity).finishRefresh();
        AppUtils.showToast(error, null);
    }
}
