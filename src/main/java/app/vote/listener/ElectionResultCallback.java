/*
 * Handles the election result response for the result screen. Nothing happens if the activity is
 * finished. A failed response clears the title and closes the screen, and code "300" shows the
 * empty state. Otherwise the owner vote data fills the title and the candidate list. The list and
 * its adapter are stored on the activity, so later activity code works with the same objects.
 */
package app.vote.listener;

import android.view.View;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;
import com.bumptech.glide.Glide;
import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.activity.ElectionResultActivity;
import com.valtatra.wz.business.vote.adapter.ElectionResultAdapter;
import com.valtatra.wz.business.vote.model.ElectionGoHandleModel;
import app.util.AppUtils;

public class ElectionResultCallback extends ResponseCallback {
    public final ElectionResultActivity activity;

    public ElectionResultCallback(ElectionResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMsg) {
        // Errors only clear the title; the screen stays open.
        if (AppUtils.isActivityFinished(this.activity)) {
            return;
        }
        this.activity.tvTitle.setText("");
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        // The cast assumes the request was made for this model type; any other ApiResult subtype
        // throws ClassCastException here.
        ElectionGoHandleModel candidateModel = (ElectionGoHandleModel) apiResult;
        LogUtils.log(AppUtils.toJson(candidateModel));
        if (!AppUtils.isActivityFinished(this.activity)) {
            // This is checked before the code, so a not-ok response that carries code "300" still
            // closes the screen.
            if (candidateModel == null || !candidateModel.isOk()) {
                this.activity.tvTitle.setText("");
                this.activity.finish();
            } else if (candidateModel.getCode() != null && "300".equals(candidateModel.getCode())) {
                // code "300": nothing to show, switch to the empty state
                ElectionResultActivity.getEmptyLayout(this.activity).setVisibility(View.VISIBLE);
                ElectionResultActivity.getFooterLayout(this.activity).setVisibility(View.GONE);
                Glide.with(this.activity).load(Integer.valueOf(R.drawable.vote_no_data)).into(this.activity.ivEmpty);
            } else {
                ElectionGoHandleModel.OwnerVoteDataModel ownerVoteModel = candidateModel.getMtplOwnerVoteModel();
                // Missing vote data only clears the title and leaves both layouts as they were.
                if (ownerVoteModel == null) {
                    this.activity.tvTitle.setText("");
                    return;
                }
                ElectionResultActivity.getEmptyLayout(this.activity).setVisibility(View.GONE);
                ElectionResultActivity.getFooterLayout(this.activity).setVisibility(View.VISIBLE);
                this.activity.tvTitle.setText("" + ownerVoteModel.getDecisionItem());
                this.activity.candidateList = ownerVoteModel.getCandidateList();
                // A null or empty list leaves the recycler without a new adapter.
                if (this.activity.candidateList != null && this.activity.candidateList.size() > 0) {
                    boolean isCandidate = false;
                    // Highlighting is on if any candidate's people type is not "0"; for types "0",
                    // "1", "0" the flag ends true. The loop never stops early, which changes the
                    // time taken but not the result.
                    for (int i = 0; i < this.activity.candidateList.size(); i++) {
                        if (!"0".equals(this.activity.candidateList.get(i).getPeopleType())) {
                            isCandidate = true;
                        }
                    }
                    this.activity.resultAdapter = new ElectionResultAdapter(R.layout.vote_candidate_item, this.activity.candidateList);
                    this.activity.resultAdapter.setHighlighted(isCandidate);
                    this.activity.resultAdapter.setVisibleLimit(ownerVoteModel.getCandidateMaxNum());
                    this.activity.recyclerCandidates.setAdapter(this.activity.resultAdapter);
                }
            }
        }
    }
}
