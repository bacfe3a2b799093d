/*
 * Records on the home activity whether a version update is pending, and shows the update dialog
 * when there is one. An update is assumed only when the response is ok and its now-version value
 * is exactly 0. Any other value, a null or failed response, or a request error sets
 * hasVersionUpdate to false.
 */
package app.home.listener;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;

import com.valtatra.wz.business.home.activity.HomeActivity;
import com.valtatra.wz.business.home.model.VersionModel;

/**
 * 版本更新信息回调
 */
public class HomeVersionCallback extends ResponseCallback {

    public final HomeActivity activity;

    public HomeVersionCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result) {
        VersionModel model = (VersionModel) result;
        if (model != null && model.isOk()) {
            if (model.getNowVersion() == 0) {
                activity.hasVersionUpdate = true;
                activity.showVersionUpdateDialog(model);
            } else {
                activity.hasVersionUpdate = false;
            }
        } else {
            activity.hasVersionUpdate = false;
        }
    }

    @Override
    public void onError(String error) {
        activity.hasVersionUpdate = false;
    }
}
