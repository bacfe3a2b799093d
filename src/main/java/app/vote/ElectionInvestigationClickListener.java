/*
 * Handles a click on an election row's go-to container. It resolves the row view's activity
 * through AppUtils.getActivity and asks the binder to show its go-to dialog for the row's model.
 * The view is held so the activity is looked up at click time.
 */
package app.vote;

import android.view.View;

import app.util.AppUtils;

import com.valtatra.wz.business.vote.model.ElectionsListItemModel;
import com.valtatra.wz.business.vote.view.ElectionRecyclerItemView;

public class ElectionInvestigationClickListener implements View.OnClickListener {
    public final ElectionsBinder binder;
    public final ElectionRecyclerItemView view;
    public final ElectionsListItemModel model;

    public ElectionInvestigationClickListener(ElectionsBinder binder,
                                              ElectionRecyclerItemView view,
                                              ElectionsListItemModel model) {
        this.binder = binder;
        this.view = view;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        binder.showGoToDialog(AppUtils.getActivity(view), model);
    }
}
