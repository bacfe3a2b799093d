/*
 * On click, starts ElectionResultActivity with the whole row model, using the clicked view's
 * context rather than a stored activity.
 */
package app.vote;

import android.view.View;

import com.valtatra.wz.business.vote.activity.ElectionResultActivity;
import com.valtatra.wz.business.vote.model.ElectionsListItemModel;

public class ElectionResultClickListener implements View.OnClickListener {

    public final ElectionsListItemModel model;

    public ElectionResultClickListener(ElectionsBinder binder, ElectionsListItemModel model) {
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        ElectionResultActivity.start(v.getContext(), model);
    }
}
