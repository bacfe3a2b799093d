/*
 * Marks voteOptionTwo as the chosen vote option when this listener's view is tapped, by passing
 * that view to the activity's selectVoteOption.
 */
package app.vote.listener;

import android.view.View;

import com.valtatra.wz.business.vote.activity.GoToDecisionsActivity;

/**
 * [GoToDecisions Activity] 选项 voteOptionTwo 点击监听。
 */
public class GoToDecisionsTabOneClickListener implements View.OnClickListener {

    public final GoToDecisionsActivity activity;


    public GoToDecisionsTabOneClickListener(GoToDecisionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectVoteOption(activity.voteOptionTwo);
    }

}
