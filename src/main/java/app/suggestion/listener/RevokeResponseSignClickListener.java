/*
 * Opens the signature screen from the revoke-response page for a result. The request code 2 comes
 * back with the result to the activity's result handling.
 */
package app.suggestion.listener;

import android.view.View;

import com.valtatra.wz.business.suggestion.activity.RevokeResponseActivity;
import com.valtatra.wz.business.vote.activity.SignActivity;

public class RevokeResponseSignClickListener implements View.OnClickListener
{
    public final RevokeResponseActivity activity;

    public RevokeResponseSignClickListener(RevokeResponseActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View v)
    {
        activity.startActivityForResult(SignActivity.createIntent(activity.getActivityContext()), 2);
    }
}
