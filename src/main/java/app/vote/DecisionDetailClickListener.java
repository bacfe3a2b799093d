/*
 * On click, starts DecisionsDetailActivity from the clicked view's context. It passes true only
 * when the binder's mode is 1, followed by the row's table id and owner vote opinion code.
 */
package app.vote;

import android.view.View;

import com.valtatra.wz.business.vote.activity.DecisionsDetailActivity;
import com.valtatra.wz.business.vote.model.DecisionsListItemModel;

public class DecisionDetailClickListener implements View.OnClickListener {

    public final DecisionsBinder binder;
    public final DecisionsListItemModel model;

    public DecisionDetailClickListener(DecisionsBinder binder, DecisionsListItemModel model) {
        this.binder = binder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        DecisionsDetailActivity.start(v.getContext(), binder.mode == 1,
                model.getTableId(), model.getOwnerVoteOpinCode());
    }
}
