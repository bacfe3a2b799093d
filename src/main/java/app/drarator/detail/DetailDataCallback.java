/*
 * Receives the account-detail response, logs it and passes it to the activity's showStatus inside
 * a DetailLoadCallback, which fills the screen.
 */
package app.drarator.detail;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;

import com.valtatra.wz.business.wxzj.activity.WxzjDetailActivity;
import com.valtatra.wz.business.wxzj.model.result.WxzjDetailData;

/**
 * 数据回调
 * */
public class DetailDataCallback extends ResponseCallback {

    public final WxzjDetailActivity activity;

    public DetailDataCallback(WxzjDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result) {
        // The response must be a WxzjDetailData, or this cast fails.
        WxzjDetailData data = (WxzjDetailData) result;
        LogUtils.log(AppUtils.toLogString(data));
        WxzjDetailActivity.showStatus(activity, new DetailLoadCallback(this, data));
    }

    @Override
    public void onError(String message) {
        // A failed request only shows the message; the screen is left unchanged.
        AppUtils.showMessage(message, null);
    }

}
