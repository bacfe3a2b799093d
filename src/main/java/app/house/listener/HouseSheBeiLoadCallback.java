/*
 * Receives the equipment list reply for HouseSheBeiActivity and defers binding. On success it logs
 * the data and posts a SheBeiListReadyTask through postDelayedTask, and that task updates the
 * adapter and the empty view. On error it dismisses loading through dismissLoadingDelayed and
 * toasts the message.
 */
package app.house.listener;

import com.valtatra.wz.business.house.activity.HouseSheBeiActivity;
import com.valtatra.wz.business.house.model.result.SheBeiListData;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;

public class HouseSheBeiLoadCallback extends ResponseCallback {
    public final HouseSheBeiActivity houseActivity;

    public HouseSheBeiLoadCallback(HouseSheBeiActivity houseActivity) {
        this.houseActivity = houseActivity;
    }

    @Override
    public void onError(String error) {
        houseActivity.dismissLoadingDelayed();
        AppUtils.showToast(error, null);
    }

    @Override
    public void onSuccess(ApiResult result) {
        SheBeiListData listData = (SheBeiListData) result;
        LogUtils.log(AppUtils.toJson(listData));
        // Passing this callback gives the task access to houseActivity through parentCallback.
        houseActivity.postDelayedTask(new SheBeiListReadyTask(this, listData));
    }
}
