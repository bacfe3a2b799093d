/*
 * On click, opens HtmlActivity with the row's table id and a fixed vote-result title. It also
 * passes the binder's detailName and detailParam and the row's owner vote opinion code, using the
 * clicked view's context.
 */
package app.vote;

import android.view.View;

import com.valtatra.wz.business.HtmlActivity;
import com.valtatra.wz.business.vote.model.DecisionsListItemModel;

public class DecisionResultClickListener implements View.OnClickListener {

    public final DecisionsBinder binder;
    public final DecisionsListItemModel model;

    public DecisionResultClickListener(DecisionsBinder binder, DecisionsListItemModel model) {
        this.binder = binder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        HtmlActivity.start(v.getContext(), model.getTableId(), "表决结果",
                binder.detailName, binder.detailParam, model.getOwnerVoteOpinCode());
    }
}
