/*
 * Response handler for the association member list. An ok result fills the activity's adapter and
 * shows either the list or the container layout that is used when there are no members. A not-ok
 * result toasts the server message, and a request error toasts a fixed failure text.
 */
package app.house.listener;

import android.view.View;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;

import app.util.AppUtils;

import com.valtatra.wz.business.house.activity.YezhuUnionMembersActivity;
import com.valtatra.wz.business.house.model.result.YezhuUnionMembersListModel;
import com.valtatra.wz.R;

public class YezhuUnionMembersCallback extends ResponseCallback {
    public final YezhuUnionMembersActivity activity;

    public YezhuUnionMembersCallback(YezhuUnionMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result) {
        final YezhuUnionMembersListModel model = (YezhuUnionMembersListModel) result;
        // A null result is ignored, so the page stays as it was.
        if (model != null) {
            if (model.isOk()) {
                activity.adapter.setItems(model.getEmmpHomeownersAppList());
                // Both null and an empty list show the container and hide the recycler view; one
                // or more members do the reverse.
                if (model.getEmmpHomeownersAppList() == null || model.getEmmpHomeownersAppList().size() == 0) {
                    YezhuUnionMembersActivity.getContainerLayout(activity).setVisibility(View.VISIBLE);
                    YezhuUnionMembersActivity.getRecyclerView(activity).setVisibility(View.GONE);
                } else {
                    YezhuUnionMembersActivity.getContainerLayout(activity).setVisibility(View.GONE);
                    YezhuUnionMembersActivity.getRecyclerView(activity).setVisibility(View.VISIBLE);
                }
            } else {
                AppUtils.showToast(model.getInfo(), null);
            }
        }
    }

    @Override
    public void onError(String msg) {
        AppUtils.showToastRes(R.string.request_failed);
    }
}
