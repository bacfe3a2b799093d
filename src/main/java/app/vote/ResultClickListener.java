/*
 * Opens the rating screen for a row's investigation with the flag set to true, passing the
 * binder's community and house ids, without any server check first.
 */
package app.vote;

import android.content.Context;
import android.view.View;

import com.valtatra.wz.business.vote.activity.InvestigationRateActivity;
import com.valtatra.wz.business.vote.model.InvestigationListItemModel;

public class ResultClickListener implements View.OnClickListener {

    public final InvestigationListItemModel model;
    public final InvestigationItemBinder itemHolder;

    public ResultClickListener(InvestigationItemBinder itemHolder, InvestigationListItemModel model) {
        this.itemHolder = itemHolder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        InvestigationRateActivity.start(context, model, true, itemHolder.communityId, itemHolder.houseId);
    }
}
