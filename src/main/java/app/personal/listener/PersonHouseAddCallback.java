/*
 * Handles the reply to a house-add request. The loading dialog is dismissed first. On an OK result
 * the account's owner state is set to 1 and saved, the server's info text is shown, and the
 * activity finishes. Otherwise only the info text is shown and the screen stays open.
 */
package app.personal.listener;


import com.valtatra.wz.business.personal.activity.PersonHouseAddActivity;

import app.base.result.ApiResult;
import app.base.callback.ResponseCallback;
import app.account.storage.AccountStorage;
import app.util.AppUtils;

/**
 * 添加房屋回调
 */
public class PersonHouseAddCallback extends ResponseCallback<ApiResult> {
    public final PersonHouseAddActivity activity;

    public PersonHouseAddCallback(PersonHouseAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        PersonHouseAddActivity.dismissLoading(activity);
        
        if (apiResult.isOk()) {
            // The updated config is saved through AccountStorage before finish(), so the stored
            // account already carries owner state 1 when the screen closes.
            activity.themeConfig.setOwnerState(1);
            AccountStorage.getInstance().saveAccount(activity.themeConfig);
            AppUtils.showToast(apiResult.getInfo(), null);
            activity.finish();
        } else {
            AppUtils.showToast(apiResult.getInfo(), null);
        }
    }

    @Override
    public void onError(String error) {
        AppUtils.showToast(error, null);
    }
}
