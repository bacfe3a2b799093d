/*
 * Opens the details screen for a tapped candidate. It looks the candidate up by position in the
 * list that ElectionDetailCallback stored on its activity.
 */
package app.vote.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtatra.wz.business.vote.activity.CandidatedetailsActivity;
import com.valtatra.wz.business.vote.model.ElectionGoHandleModel;

/**
 * 候选人列表选项点击监听器
 */
public class ElectionCandidateClickListener implements BaseQuickAdapter.OnItemClickListener {

    /**
     * candidateList is read through holder.activity at click time, so it reflects the latest
     * successful load.
     */
    public final ElectionDetailCallback holder;

    public ElectionCandidateClickListener(ElectionDetailCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ElectionGoHandleModel.CandiDataBean info = holder.activity.candidateList.get(position);

        CandidatedetailsActivity.start(holder.activity, info);
    }
}
