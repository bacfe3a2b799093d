/*
 * Fills PersonZuKeOrChengYuanActivity's tenant list from the response and controls the empty view.
 * The empty view shows for a failed result or an empty or null list, and hides when the list has
 * entries.
 */
package app.personal.listener;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;
import com.valtatra.wz.business.personal.activity.PersonZuKeOrChengYuanActivity;
import com.valtatra.wz.business.personal.model.result.ZuKeOrChengYuanListData;

/**
 * Fills the tenant list and toggles the empty view.
 */
public class TenantListCallback extends ResponseCallback {
    public final PersonZuKeOrChengYuanActivity activity;

    public TenantListCallback(PersonZuKeOrChengYuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        AppUtils.showToast(error, null);
    }

    @Override
    public void onSuccess(ApiResult model) {
        ZuKeOrChengYuanListData response = (ZuKeOrChengYuanListData) model;
        LogUtils.log(AppUtils.toJson(response));
        // The reload and the adapter update run before isOk() is checked, so even a failed
        // response's list is handed to the adapter.
        PersonZuKeOrChengYuanActivity.reload(activity);
        activity.adapter.setItems(response.getSmTenantList());
        if (response.isOk()) {
            // Both null and size 0 count as empty, so either case shows the empty view (0 is
            // View.VISIBLE and 8 is View.GONE).
            if (response.getSmTenantList() == null || response.getSmTenantList().size() == 0) {
                activity.emptyView.setVisibility(0);
            } else {
                activity.emptyView.setVisibility(8);
            }
        } else {
            // A failed result always shows the empty view along with the server's info toast,
            // whatever the list contained.
            activity.emptyView.setVisibility(0);
            AppUtils.showToast(response.getInfo(), null);
        }
    }
}
