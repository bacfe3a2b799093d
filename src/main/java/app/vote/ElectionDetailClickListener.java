/*
 * On click, starts ElectionDetailActivity from the clicked view's context, passing the binder's
 * mode as read at click time and the whole row model.
 */
package app.vote;

import android.view.View;

import com.valtatra.wz.business.vote.activity.ElectionDetailActivity;
import com.valtatra.wz.business.vote.model.ElectionsListItemModel;

public class ElectionDetailClickListener implements View.OnClickListener {

    public final ElectionsBinder binder;
    public final ElectionsListItemModel model;

    public ElectionDetailClickListener(ElectionsBinder binder, ElectionsListItemModel model) {
        this.binder = binder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        ElectionDetailActivity.start(v.getContext(), binder.mode, model);
    }
}
