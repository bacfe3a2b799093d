/*
 * Receives the server's answer to a revoke-suggestion request. On OK it moves the activity's
 * flipper to the next step and switches the back-step image and reason label to their done look.
 * Otherwise it shows the server's message. Success and error hide loading through different
 * activity helpers.
 */
package app.suggestion.listener;

import android.graphics.Color;

import app.base.result.ApiResult;
import app.base.callback.ResponseCallback;
import app.util.AppUtils;
import com.valtatra.wz.business.suggestion.activity.RevokeSuggestionActivity;
import com.valtatra.wz.R;

public class RevokeSuggestionRequestCallback extends ResponseCallback<ApiResult>
{
    public final RevokeSuggestionActivity activity;

    public RevokeSuggestionRequestCallback(RevokeSuggestionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result)
    {
        // Loading is hidden before the null check, so a null result still clears it.
        RevokeSuggestionActivity.hideLoadingOnSubmit(activity);
        if (result == null)
        {
            return;
        }
        if (result.isOk())
        {
            activity.flipper.showNext();
            activity.backImage.setImageResource(R.mipmap.back_step_done);
            activity.reasonLabel.setBackgroundResource(R.mipmap.reason_step_done_bg);
            // White text is set to match the done background applied just above.
            activity.reasonLabel.setTextColor(Color.parseColor("#FFFFFF"));
        }
        else
        {
            AppUtils.showMessage(result.getInfo(), null);
        }
    }

    @Override
    public void onError(String msg)
    {
        // The error path hides loading through hideLoading, not hideLoadingOnSubmit.
        RevokeSuggestionActivity.hideLoading(activity);
        AppUtils.showMessage(msg, null);
    }
}
