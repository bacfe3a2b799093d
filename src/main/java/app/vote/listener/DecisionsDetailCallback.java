/*
 * Fills DecisionsDetailActivity from a resident-decision detail response. onSuccess casts the
 * result, stops if the activity is finishing, and calls reload. On a failed result it shows the
 * server's info text. Otherwise it stores the owner-vote model on the activity and writes its
 * fields into text views, a button label, a result label and two layouts. onError also stops on a
 * finishing activity, then calls reloadData and shows the error text.
 */
package app.vote.listener;

import android.text.TextUtils;
import android.view.View;

import com.valtatra.wz.business.vote.activity.DecisionsDetailActivity;
import com.valtatra.wz.business.vote.model.DecisionsDetailModel;

import app.base.result.ApiResult;
import app.base.callback.ResponseCallback;
import app.util.AppUtils;

/**
 * 居民表决当前处理结果回调对象
 */
public class DecisionsDetailCallback extends ResponseCallback {

    /**
     * Activity whose public views and fields both callbacks write. The click listener created in
     * onSuccess reaches it through this callback.
     */
    public final DecisionsDetailActivity activity;

    public DecisionsDetailCallback(DecisionsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult cResult) {
        // Any ApiResult subtype other than DecisionsDetailModel throws ClassCastException here,
        // before the finishing check runs.
        DecisionsDetailModel result = (DecisionsDetailModel) cResult;

        if (AppUtils.isFinishing(activity))
            return;

        // reload runs for both ok and failed results, but only for an activity that is not
        // finishing.
        DecisionsDetailActivity.reload(activity);
        if (!result.isOk()) {
            AppUtils.showMessage(result.getInfo(), null);
            return;
        }

        // An ok result with no owner-vote model leaves every view unchanged and shows no message.
        if (result.getMtplOwnerVoteModel() == null) {
            return;
        }

        activity.ownerVoteModel = result.getMtplOwnerVoteModel();

        activity.tvVoteTitle.setText(result.getMtplOwnerVoteModel().geteCode());
        activity.tvVoteContent.setText(result.getMtplOwnerVoteModel().getDecisionType());
        activity.tvStartTime.setText(result.getMtplOwnerVoteModel().getDecisionItem());
        activity.tvEndTime.setText(result.getMtplOwnerVoteModel().getDecisionSubject());

        activity.tvOwnerCount.setText(result.getMtplOwnerVoteModel().getVoteStartDate());
        activity.tvVoteRatio.setText(result.getMtplOwnerVoteModel().getVoteEndDate());
        activity.tvPassCount.setText(String.valueOf(result.getMtplOwnerVoteModel().getHouseNumSum()));
        activity.tvRejectCount.setText(result.getMtplOwnerVoteModel().getAreaSum());

        // ruleType 1 and 0 each set their own button label. Any other value leaves the label as it
        // was.
        int ruleType = result.getMtplOwnerVoteModel().getRuleType();
        if (ruleType == 1) {
            DecisionsDetailActivity.getActionButton(activity).setText("计入已表决多数票");
        } else if (ruleType == 0) {
            DecisionsDetailActivity.getActionButton(activity).setText("不计入已表决多数票");
        }

        // compareDates takes the end date and a fixed reference time. Results 1 and 2 hide the
        // file layout and 3 shows it. Any other result keeps its current visibility.
        if (DecisionsDetailActivity.compareDates(result.getMtplOwnerVoteModel().getVoteEndDate(), "2021/01/01 00:00:00") == 1) {
            activity.layoutFiles.setVisibility(View.GONE);
        } else if (DecisionsDetailActivity.compareDates(result.getMtplOwnerVoteModel().getVoteEndDate(), "2021/01/01 00:00:00") == 2) {
            activity.layoutFiles.setVisibility(View.GONE);
        } else if (DecisionsDetailActivity.compareDates(result.getMtplOwnerVoteModel().getVoteEndDate(), "2021/01/01 00:00:00") == 3) {
            activity.layoutFiles.setVisibility(View.VISIBLE);
        }

        // The result label shows getTotalSum only when the decision type equals the literal
        // exactly. A null type fails TextUtils.equals and gets the dash placeholder.
        if (TextUtils.equals(result.getMtplOwnerVoteModel().getDecisionType(), "方案表决")) {
            DecisionsDetailActivity.getResultLabel(activity).setText(result.getMtplOwnerVoteModel().getTotalSum());
        } else {
            DecisionsDetailActivity.getResultLabel(activity).setText("——");
        }

        activity.tvDeadline.setText(String.valueOf(result.getMtplOwnerVoteModel().getTotalNum()));
        activity.tvNotes.setOnClickListener(new DecisionsDetailClickListener(this));
        // In either state of decisionsCompleted, layoutRoot is visible only for the same
        // decision-type match used for the result label.
        if (activity.decisionsCompleted) {
            if (TextUtils.equals(result.getMtplOwnerVoteModel().getDecisionType(), "方案表决")) {
                activity.layoutRoot.setVisibility(View.VISIBLE);
            } else {
                activity.layoutRoot.setVisibility(View.GONE);
            }
        } else {
            if (TextUtils.equals(result.getMtplOwnerVoteModel().getDecisionType(), "方案表决")) {
                activity.layoutRoot.setVisibility(View.VISIBLE);
            } else {
                activity.layoutRoot.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(String error) {
        if (AppUtils.isFinishing(activity))
            return;

        // The error path calls reloadData, whereas the success path calls reload.
        DecisionsDetailActivity.reloadData(activity);

        AppUtils.showMessage(error, null);
    }
}
