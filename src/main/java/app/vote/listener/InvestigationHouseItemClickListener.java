/*
 * Opens the investigation page for the tapped house row, passing that house's room number and
 * project code.
 */
package app.vote.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtatra.wz.business.vote.activity.InvestigationActivity;
import com.valtatra.wz.business.vote.activity.InvestigationRateCommunityActivity;
import com.valtatra.wz.business.vote.model.IncestigationRateHouseModel;

/**
 * 调查率 - 房产列表项点击监听器
 */
public class InvestigationHouseItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Holds the activity, which serves as the context argument to InvestigationActivity.start.
     */
    public final InvestigationRateCommunityActivity outerAdapter;
    public final IncestigationRateHouseModel model;

    public InvestigationHouseItemClickListener(InvestigationRateCommunityActivity outerAdapter,
                                                IncestigationRateHouseModel model) {
        this.outerAdapter = outerAdapter;
        this.model = model;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the house list of the model given at construction, so the adapter must
        // show that same list in the same order.
        InvestigationActivity.start(outerAdapter,
                model.getQuestionHouseList().get(position).getRoomNo(),
                model.getQuestionHouseList().get(position).getProjectCode());
    }
}
