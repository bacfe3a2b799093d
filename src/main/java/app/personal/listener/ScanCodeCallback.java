/*
 * Receives the electronic pass code reply. When the reply is present, it is wrapped with this
 * callback in a PassCodeLoadCallback and attached to the activity held by the location listener.
 */
package app.personal.listener;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.home.api.PassCodeData;
import app.util.AppUtils;
import com.valtatra.wz.business.personal.activity.MyPassDzActivity;

/**
 * 通行证信息请求回调
 */
public class ScanCodeCallback extends ResponseCallback {

    public final MyPassLocationListener locationListener;

    public ScanCodeCallback(MyPassLocationListener locationListener) {
        this.locationListener = locationListener;
    }

    @Override
    public void onError(String value) {
        // Errors only show the message text.
        AppUtils.showToast(value, null);
    }

    @Override
    public void onSuccess(ApiResult value) {
        // A null reply is ignored without any message.
        PassCodeData codeData = (PassCodeData) value;
        if (null != codeData) {
            MyPassDzActivity.attachTitleCallback(locationListener.activity, new PassCodeLoadCallback(this, codeData));
        }
    }
}
