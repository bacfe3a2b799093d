/*
 * Passes the activity's voteOptionOne to its selectVoteOption method when tapped.
 */
package app.vote.listener;

import android.view.View;

import com.valtatra.wz.business.vote.activity.GoToDecisionsActivity;

/**
 * 选择投票选项click listener
 */
public class GoToDecisionsClickListener implements View.OnClickListener {
    public final GoToDecisionsActivity activity;

    public GoToDecisionsClickListener(GoToDecisionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This always passes the same field, so each instance of this listener selects one fixed
        // option.
        activity.selectVoteOption(activity.voteOptionOne);
    }
}
