/*
 * Handles the property-service member list response. An ok result fills the adapter and switches
 * between the container layout and the list. A non-ok result shows the info text, and errors only
 * show a toast. Any non-null response also installs a WuyeServerCallClick bound to this model, so
 * call-icon taps read from the same list.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.WuyeServersActivity;
import com.valtatra.wz.business.house.model.result.WuyeServerListModel;

import app.base.result.ApiResult;
import app.base.callback.ResponseCallback;
import app.util.AppUtils;

public class WuyeServersCallback extends ResponseCallback {

    public final WuyeServersActivity activity;

    public WuyeServersCallback(WuyeServersActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        AppUtils.showToast(error, null);
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        WuyeServerListModel data = (WuyeServerListModel) apiResult;
        if (data != null) {
            if (data.isOk()) {
                WuyeServersActivity.getAdapter(activity).setItems(data.getEmmpQualifiedMemberAppList());
                // A null or empty member list shows the container layout and hides the recycler
                // view.
                if (data.getEmmpQualifiedMemberAppList() == null || data.getEmmpQualifiedMemberAppList().size() == 0) {
                    WuyeServersActivity.getContainerLayout(activity).setVisibility(View.VISIBLE);
                    WuyeServersActivity.getRecyclerView(activity).setVisibility(View.GONE);
                } else {
                    WuyeServersActivity.getContainerLayout(activity).setVisibility(View.GONE);
                    WuyeServersActivity.getRecyclerView(activity).setVisibility(View.VISIBLE);
                }
            } else {
                AppUtils.showToast(data.getInfo(), null);
            }
            // The click listener is replaced on every non-null response, even a non-ok one, so
            // taps resolve against the latest model.
            WuyeServersActivity.getAdapter(activity).setItemClickListener(new WuyeServerCallClick(this, data));
        }

    }
}
