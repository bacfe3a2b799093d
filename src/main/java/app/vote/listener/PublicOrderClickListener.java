/*
 * Opens the publicity-document screen for the current vote when its publicity list has entries; a
 * missing vote model or an empty list shows a "no publicity materials" toast instead.
 */
package app.vote.listener;

import android.view.View;

import com.valtatra.wz.business.vote.activity.DecisionsDetailActivity;
import com.valtatra.wz.business.vote.activity.PublicOrderRelatedActivity;

import app.util.AppUtils;

/**
 * 公示单材料click listener
 */
public class PublicOrderClickListener implements View.OnClickListener {
    public final DecisionsDetailActivity activity;

    public PublicOrderClickListener(DecisionsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.ownerVoteModel == null) {
            AppUtils.showToast("暂无公示单相关材料", null);
            return;
        } else if (activity.ownerVoteModel.getPublicityList() != null) {
            if (activity.ownerVoteModel.getPublicityList().size() > 0) {
                PublicOrderRelatedActivity.start(activity.getActivityContext(), activity.ownerVoteModel);
            } else {
                AppUtils.showToast("暂无公示单相关材料", null);
            }
        }
    }
}
