/*
 * Handles a click on a decision row's go-to container. It resolves the row view's activity through
 * AppUtils.getActivity and asks the binder to show its go-to dialog for the row's model. The view
 * is held so the activity is looked up at click time.
 */
package app.vote;

import android.view.View;

import app.util.AppUtils;

import com.valtatra.wz.business.vote.model.DecisionsListItemModel;
import com.valtatra.wz.business.vote.view.DecisionsRecyclerItemView;

public class DecisionInvestigationClickListener implements View.OnClickListener {
    public final DecisionsBinder binder;
    public final DecisionsRecyclerItemView view;
    public final DecisionsListItemModel model;

    public DecisionInvestigationClickListener(DecisionsBinder binder,
                                              DecisionsRecyclerItemView view,
                                              DecisionsListItemModel model) {
        this.binder = binder;
        this.view = view;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        binder.showGoToDialog(AppUtils.getActivity(view), model);
    }
}
