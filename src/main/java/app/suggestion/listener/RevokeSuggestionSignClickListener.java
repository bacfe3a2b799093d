/*
 * Opens the signature screen from the revoke-suggestion page for a result. It uses request code 2
 * and a context from contextForSign.
 */
package app.suggestion.listener;

import android.view.View;

import com.valtatra.wz.business.suggestion.activity.RevokeSuggestionActivity;
import com.valtatra.wz.business.vote.activity.SignActivity;

public class RevokeSuggestionSignClickListener implements View.OnClickListener
{
    public final RevokeSuggestionActivity activity;

    public RevokeSuggestionSignClickListener(RevokeSuggestionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // startActivityForResult is called on the activity itself, so the signature result returns
        // to RevokeSuggestionActivity under code 2.
        activity.startActivityForResult(SignActivity.createIntent(RevokeSuggestionActivity.contextForSign(activity)), 2);
    }
}
