/*
 * Receives the house list reply for the list screen and logs it as JSON. It then hands the reply
 * to the activity through postTask, wrapped in a HouseListRefreshCallback that updates the UI.
 * Errors only show a toast.
 */
package app.personal.listener;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;
import com.valtatra.wz.business.personal.activity.PersonFeiYeZhuListActivity;
import com.valtatra.wz.business.personal.model.result.FeiYeZhuListData;

public class FeiYeZhuListCallback extends ResponseCallback {
    public final PersonFeiYeZhuListActivity activity;

    public FeiYeZhuListCallback(PersonFeiYeZhuListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMsg) {
        AppUtils.showToast(errorMsg, null);
    }

    @Override
    public void onSuccess(ApiResult response) {
        // The raw ResponseCallback delivers an ApiResult, so this cast relies on the request
        // having returned a FeiYeZhuListData.
        FeiYeZhuListData data = (FeiYeZhuListData) response;
        LogUtils.log(AppUtils.toJson(data));
        PersonFeiYeZhuListActivity.postTask(activity, new HouseListRefreshCallback(this, data));
    }
}
