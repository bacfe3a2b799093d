/*
 * Receives the project detail reply and defers binding. On success it logs the data and posts a
 * HouseDetailReadyTask through the activity's postDelayedTask, and that task fills the screen. On
 * error it dismisses loading through dismissLoadingDelayed and toasts the message.
 */
package app.house.listener;

import com.valtatra.wz.business.house.activity.HouseDetailActivity;
import com.valtatra.wz.business.house.model.result.HouseDetailData;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;

public class HouseDetailLoadCallback extends ResponseCallback {

    public final HouseDetailActivity houseActivity;

    public HouseDetailLoadCallback(HouseDetailActivity houseActivity) {
        this.houseActivity = houseActivity;
    }

    @Override
    public void onError(String error) {
        houseActivity.dismissLoadingDelayed();
        AppUtils.showToast(error, null);
    }

    @Override
    public void onSuccess(ApiResult result) {
        HouseDetailData detailData = (HouseDetailData) result;
        LogUtils.log(AppUtils.toJson(detailData));
        // Passing this callback lets the task reach houseActivity through parentCallback.
        houseActivity.postDelayedTask(new HouseDetailReadyTask(this, detailData));
    }
}
