/*
 * Receives the server's answer to a revoke-response request. On OK it advances the activity's view
 * flipper to the next step and restyles the face step icon and hint as done. Otherwise it shows
 * the server's info message. The loading indicator is dismissed on both success and error.
 */
package app.suggestion.listener;

import android.graphics.Color;

import app.base.result.ApiResult;
import app.base.callback.ResponseCallback;
import app.util.AppUtils;
import com.valtatra.wz.business.suggestion.activity.RevokeResponseActivity;
import com.valtatra.wz.R;

public class RevokeResponseRequestCallback extends ResponseCallback<ApiResult>
{
    public final RevokeResponseActivity activity;

    public RevokeResponseRequestCallback(RevokeResponseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result)
    {
        // This runs before the null check, so a null result still clears the loading indicator.
        activity.dismissLoadingDelayed();
        if (result == null)
        {
            return;
        }
        if (result.isOk())
        {
            activity.viewFlipper.showNext();
            activity.ivFace.setImageResource(R.mipmap.face_step_done);
            activity.tvFaceHint.setBackgroundResource(R.mipmap.face_hint_done_bg);
            // The hint text turns white to match the done background set just above.
            activity.tvFaceHint.setTextColor(Color.parseColor("#ffffff"));
        }
        else
        {
            AppUtils.showMessage(result.getInfo(), null);
        }
    }

    @Override
    public void onError(String msg)
    {
        activity.dismissLoadingDelayed();
        AppUtils.showMessage(msg, null);
    }
}
