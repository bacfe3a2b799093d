/*
 * Opens the cost breakdown screen for the current vote when a vote model is loaded and has cost
 * entries; otherwise it shows a "no cost breakdown" toast.
 */
package app.vote.listener;

import android.view.View;

import com.valtatra.wz.business.vote.activity.CostOfActivity;
import com.valtatra.wz.business.vote.activity.DecisionsDetailActivity;

import app.util.AppUtils;

/**
 * 费用组成 click listener
 */
public class CostOfClickListener implements View.OnClickListener {
    public final DecisionsDetailActivity activity;

    public CostOfClickListener(DecisionsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null ownerVoteModel leaves nothing to show, so the toast is used instead of opening
        // the screen.
        if (activity.ownerVoteModel == null) {
            AppUtils.showToast("暂无费用组成", null);
            return;
        } else {
            // getCostMakeUp() must be non-null here because size() is called on it directly; an
            // empty list falls through to the same toast.
            if (activity.ownerVoteModel.getCostMakeUp().size() > 0) {
                CostOfActivity.start(activity.getActivityContext(), activity.ownerVoteModel);
            } else {
                AppUtils.showToast("暂无费用组成", null);
            }
        }
    }
}
