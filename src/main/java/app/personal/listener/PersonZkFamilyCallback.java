/*
 * Handles a tenant or family-member request for PersonZkAndFaimalyActivity. It refreshes the page
 * on every outcome, reloads the family list after an OK result, and shows the error text on
 * failure.
 */
package app.personal.listener;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.util.AppUtils;
import com.valtatra.wz.business.personal.activity.PersonZkAndFaimalyActivity;

/**
 * Handles the response of a tenant/family member request and reloads the list on success.
 */
public class PersonZkFamilyCallback extends ResponseCallback<ApiResult> {
    public final PersonZkAndFaimalyActivity activity;

    public PersonZkFamilyCallback(PersonZkAndFaimalyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult model) {
        // The page refresh runs before the result check, so it happens for OK and failed results
        // alike.
        PersonZkAndFaimalyActivity.refreshPageAfterUpdate(activity);
        if (model.isOk()) {
            AppUtils.showToast("请求成功!", null);
            // The list is reloaded only after an OK result; a failed result shows only the
            // server's message.
            activity.loadFamilyList();
        } else {
            AppUtils.showToast(model.getInfo(), null);
        }
    }

    @Override
    public void onError(String error) {
        // The error path uses refreshPageAfterJoin, a different helper from the success path.
        PersonZkAndFaimalyActivity.refreshPageAfterJoin(activity);
        AppUtils.showToast(error, null);
    }
}
