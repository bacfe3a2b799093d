/*
 * Opens the detail activity's message dialog, reached through the callback holder's activity
 * field, with an empty title and an empty message.
 */
package app.vote.listener;

import android.view.View;

import com.valtatra.wz.business.vote.activity.DecisionsDetailActivity;

/**
 * 决策详情点击监听器
 */
public class DecisionsDetailClickListener implements View.OnClickListener{

    /**
     * Supplies the activity that the dialog is shown on.
     */
    public final DecisionsDetailCallback holder;

    public DecisionsDetailClickListener(DecisionsDetailCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        DecisionsDetailActivity.showMessageDialog(holder.activity, "", "");
    }

}
