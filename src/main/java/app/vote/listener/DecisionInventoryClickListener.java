/*
 * Opens the decision inventory screen for the detail activity's current tableId when tapped.
 */
package app.vote.listener;

import android.view.View;

import com.valtatra.wz.business.vote.activity.DecisionInventoryActivity;
import com.valtatra.wz.business.vote.activity.DecisionsDetailActivity;

/**
 * 决策清单 click listener
 */
public class DecisionInventoryClickListener implements View.OnClickListener {
    public final DecisionsDetailActivity activity;

    public DecisionInventoryClickListener(DecisionsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uses the clicked view's context and passes tableId without checking it, so tableId must
        // already be set when the tap happens.
        DecisionInventoryActivity.start(v.getContext(), activity.tableId);
    }
}
