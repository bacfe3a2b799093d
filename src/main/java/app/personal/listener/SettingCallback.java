/*
 * Handles the reply to saving settings, first refreshing the activity through its static helper.
 * On success it copies the name, QQ and WeChat inputs into themeConfig, persists it with
 * AccountStorage and closes with RESULT_OK. On failure it only shows the message.
 */
package app.personal.listener;

import android.app.Activity;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.account.storage.AccountStorage;

import app.util.AppUtils;

import com.valtatra.wz.business.personal.activity.SettingActivity;

/**
 * 保存设置的回调
 */
public class SettingCallback extends ResponseCallback<ApiResult> {

    public final SettingActivity activity;

    public SettingCallback(SettingActivity activity) {this.activity = activity;}

    @Override
    public void onError(String message) {
        // Errors show the message without calling refreshAfterSave.
        AppUtils.showToast(message, null);
    }

    @Override
    public void onSuccess(ApiResult result) {
        SettingActivity.refreshAfterSave(activity);

        if(result.isOk()){
            AppUtils.showToast(result.getInfo(),null);

            // 修改成功
            activity.themeConfig.setTheName(activity.nameInput.getText().toString());
            // The values are read from the inputs as they stand when the reply arrives.
            activity.themeConfig.setQQ(activity.qqInput.getText().toString());
            activity.themeConfig.setWeiXin(activity.weixinInput.getText().toString());
            // Persisting happens after all setters, and RESULT_OK is set only after saveAccount
            // returns.
            AccountStorage.getInstance().saveAccount(activity.themeConfig);

            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }else{
            AppUtils.showToast(result.getInfo(),null);
        }
    }

}
