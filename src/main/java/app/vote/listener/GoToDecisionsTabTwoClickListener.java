/*
 * Marks voteOptionThree as the chosen vote option when this listener's view is tapped, by passing
 * that view to the activity's selectVoteOption.
 */
package app.vote.listener;

import android.view.View;

import com.valtatra.wz.business.vote.activity.GoToDecisionsActivity;

/**
 * [GoToDecisions Activity] 选项 voteOptionThree 点击监听。
 */
public class GoToDecisionsTabTwoClickListener implements View.OnClickListener {

    public final GoToDecisionsActivity activity;


    public GoToDecisionsTabTwoClickListener(GoToDecisionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectVoteOption(activity.voteOptionThree);
    }
}
