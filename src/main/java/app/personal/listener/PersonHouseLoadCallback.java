/*
 * Receives one page of the house list. Both the refresh and load-more indicators are stopped. The
 * list update is then handed to PersonHouseLoadMoreCallback through the activity's
 * postDelayedTask, so the views change later rather than inside this callback. On error the
 * indicators also stop, the loading dialog is dismissed after a delay, and the message is shown as
 * a toast.
 */
package app.personal.listener;


import com.valtatra.wz.business.personal.activity.PersonHouseActivity;
import com.valtatra.wz.business.personal.model.result.PersonHouseData;

import app.base.result.ApiResult;
import app.base.callback.ResponseCallback;
import app.util.AppUtils;
import app.ui.dialog2.LogUtils;

/**
 * 房屋列表加载回调
 */
public class PersonHouseLoadCallback extends ResponseCallback {
    public final PersonHouseActivity activity;

    public PersonHouseLoadCallback(PersonHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result) {
        // The raw ResponseCallback passes an ApiResult, and this cast requires the reply to be a
        // PersonHouseData. Any other subtype throws ClassCastException.
        PersonHouseData data = (PersonHouseData) result;
        LogUtils.log(AppUtils.toJson(data));
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        activity.postDelayedTask(new PersonHouseLoadMoreCallback(this, data));
    }

    @Override
    public void onError(String error) {
        activity.dismissLoadingDelayed();
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        AppUtils.showToast(error, null);
    }
}
