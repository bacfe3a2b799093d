/*
 * Receives the network result for the income and expense screen. An error is shown as a message. A
 * successful response is logged as JSON, wrapped in a HouseSzqkUpdateCallback, and handed to the
 * activity's postTask.
 */
package app.house.listener;

import com.valtatra.wz.business.house.activity.HouseSzqkActivity;
import com.valtatra.wz.business.house.model.result.HouseSzqkData;

import app.util.AppUtils;
import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;

/**
 * 房屋收支情况 - 界面请求回调
 */
public class HouseSzqkRequestCallback extends ResponseCallback {

    public final HouseSzqkActivity activity;

    public HouseSzqkRequestCallback(HouseSzqkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        AppUtils.showMessage(message, null);
    }

    @Override
    public void onSuccess(ApiResult response) {
        // The cast requires that the request was made with HouseSzqkData as its result type; any
        // other ApiResult subclass throws ClassCastException here.
        HouseSzqkData result = (HouseSzqkData) response;
        LogUtils.log(AppUtils.toJson(result));
        HouseSzqkActivity.postTask(activity, new HouseSzqkUpdateCallback(this, result));
    }
}
