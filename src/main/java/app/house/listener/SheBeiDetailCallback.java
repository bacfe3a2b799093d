/*
 * Receives the equipment detail response and logs it as JSON. It then posts a SheBeiDetailFiller
 * to the activity through postTask, so the views are filled by that task. Errors only show a
 * toast.
 */
package app.house.listener;


import com.valtatra.wz.business.house.activity.HouseSheBeiDetailActivity;
import com.valtatra.wz.business.house.model.result.SheBeiDetailData;

import app.base.result.ApiResult;
import app.base.callback.ResponseCallback;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;

public class SheBeiDetailCallback extends ResponseCallback {

    public final HouseSheBeiDetailActivity activity;

    public SheBeiDetailCallback(HouseSheBeiDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        AppUtils.showToast(error, null);
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        final SheBeiDetailData data = (SheBeiDetailData) apiResult;

        LogUtils.log(AppUtils.toJson(data));

        // The data is passed on even when it is null or not ok, because SheBeiDetailFiller handles
        // both cases.
        HouseSheBeiDetailActivity.postTask(activity, new SheBeiDetailFiller(this, data));
    }
}
