/*
 * Handles the reply to a revoke request and dismisses the loading dialog on every path. On success
 * it shows the server message and closes the screen. On failure it only shows the message.
 */
package app.personal.listener;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;

import app.util.AppUtils;

import com.valtatra.wz.business.personal.activity.PersonCheXiaoActivity;

/**
 * 撤销请求的回调
 */
public class PersonCheXiaoCallback extends ResponseCallback<ApiResult> {

    public final PersonCheXiaoActivity activity;

    public PersonCheXiaoCallback(PersonCheXiaoActivity activity) {this.activity = activity;}

    @Override
    public void onError(String message) {
        // Transport errors carry only a message string, shown as a toast.
        PersonCheXiaoActivity.dismissLoading(activity);
        AppUtils.showToast(message, null);
    }

    @Override
    public void onSuccess(ApiResult result) {
        PersonCheXiaoActivity.dismissLoading(activity);
        // Both branches show getInfo, but only the OK branch finishes the activity.
        if(result.isOk()){
            AppUtils.showToast(result.getInfo(),null);
            activity.finish();
        }else{
            AppUtils.showToast(result.getInfo(),null);
        }
    }
}
