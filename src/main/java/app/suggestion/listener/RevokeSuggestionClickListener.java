/*
 * Opens the revoke screen for the suggestion shown on a detail activity, passing its id, its item
 * name and a fixed 1.
 */
package app.suggestion.listener;

import android.view.View;

import com.valtatra.wz.business.suggestion.activity.RevokeSuggestionActivity;
import com.valtatra.wz.business.suggestion.activity.SuggestionDetailActivity;

public class RevokeSuggestionClickListener implements View.OnClickListener {
    public final SuggestionDetailActivity activity;

    public RevokeSuggestionClickListener(SuggestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The id and detail are read from the activity at click time, not when the listener is
        // built, so later values are picked up.
        RevokeSuggestionActivity.start(
                SuggestionDetailActivity.contextForSign(activity),
                activity.id,
                activity.detail.getItemName(),
                1
        );
    }
}
