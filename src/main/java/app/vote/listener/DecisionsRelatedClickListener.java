/*
 * Opens the decision materials screen for the current vote when its file list has entries; a
 * missing vote model or an empty list shows a "no related materials" toast instead.
 */
package app.vote.listener;

import android.view.View;

import com.valtatra.wz.business.vote.activity.DecisionsDetailActivity;
import com.valtatra.wz.business.vote.activity.DecisionsRelatedActivity;

import app.util.AppUtils;

/**
 * 决策材料click listener
 */
public class DecisionsRelatedClickListener implements View.OnClickListener {
    public final DecisionsDetailActivity activity;

    public DecisionsRelatedClickListener(DecisionsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.ownerVoteModel == null) {
            AppUtils.showToast("暂无决策相关材料", null);
            return;
        } else if (activity.ownerVoteModel.getFileList() != null) {
            if (activity.ownerVoteModel.getFileList().size() > 0) {
                DecisionsRelatedActivity.start(activity.getActivityContext(), activity.ownerVoteModel);
            } else {
                AppUtils.showToast("暂无决策相关材料", null);
            }
        }
    }
}
