/*
 * Request callback for the property company screen. Success hands the result to showPageState
 * along with a WuyeCompanyUpdateCallback. Failure hides the loading indicator and shows a fixed
 * failure toast.
 */
package app.house.listener;

import com.valtatra.wz.business.house.activity.HouseWuyeActivity;
import com.valtatra.wz.business.house.model.result.WuyeInfoResultModel;

import app.util.AppUtils;
import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import com.valtatra.wz.R;

/**
 * 物业公司 - 界面请求回调
 */
public class WuyeRequestCallback extends ResponseCallback {

    public final HouseWuyeActivity activity;

    public WuyeRequestCallback(HouseWuyeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult response) {
        WuyeInfoResultModel result = (WuyeInfoResultModel) response;
        // No logging or isOk check happens here; WuyeCompanyUpdateCallback does both the null
        // check and the ok check.
        HouseWuyeActivity.showPageState(activity, new WuyeCompanyUpdateCallback(this, result));
    }

    @Override
    public void onError(String message) {
        HouseWuyeActivity.hideLoading(activity);
        // The server's message is dropped, and the fixed request_failed string is shown instead.
        AppUtils.showToast(R.string.request_failed);
    }
}
