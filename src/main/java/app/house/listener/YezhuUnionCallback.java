/*
 * Response handler for the owners' association info request. Success does not update the page
 * directly: the result is wrapped in a UnionInfoCallback and passed to applyPageState, and the
 * page changes when that task runs. An error calls reload and shows the request-failed toast.
 */
package app.house.listener;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;

import app.util.AppUtils;

import com.valtatra.wz.business.house.activity.YezhuUnionActivity;
import com.valtatra.wz.business.house.model.result.YezhuUnionInfoResultModel;
import com.valtatra.wz.R;

public class YezhuUnionCallback extends ResponseCallback {
    public final YezhuUnionActivity activity;

    public YezhuUnionCallback(YezhuUnionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result) {
        final YezhuUnionInfoResultModel model = (YezhuUnionInfoResultModel) result;
        YezhuUnionActivity.applyPageState(activity, new UnionInfoCallback(this, model));
    }

    @Override
    public void onError(String msg) {
        YezhuUnionActivity.reload(activity);
        AppUtils.showToastRes(R.string.request_failed);
    }
}
