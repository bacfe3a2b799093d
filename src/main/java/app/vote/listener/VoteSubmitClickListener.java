/*
 * Validates and submits a vote. It requires a chosen option and a signature, then shows loading
 * and builds the request from the activity's item, signature image and selected option. It
 * enqueues the request to the investigation API, and VoteSubmitCallback handles the reply and
 * hides the loading.
 */
package app.vote.listener;

import android.text.TextUtils;
import android.view.View;

import com.valtatra.wz.business.vote.activity.GoToDecisionsActivity;
import com.valtatra.wz.business.vote.model.VoteSubmitRequestModel;

import app.util.AppUtils;
import vote.investigation.api.InvestigationApi;

/**
 * 投票提交click listener
 */
public class VoteSubmitClickListener implements View.OnClickListener {
    public final GoToDecisionsActivity activity;

    public VoteSubmitClickListener(GoToDecisionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        /*
         * 校验参数合法性
         */
        //检查投票选项
        if (TextUtils.equals(GoToDecisionsActivity.getSelectedOption(activity), String.valueOf(3))) {
            AppUtils.showToast("请进行投票", null);
            return;
        }
        //检查签字
        if (TextUtils.isEmpty(activity.autograph)) {
            AppUtils.showToast("请点击空白签字", null);
            return;
        }
        /*
         * 提交
         */
        //显示加载动画
        activity.showLoading();
        //提交投票请求数据
        VoteSubmitRequestModel requestModel = new VoteSubmitRequestModel();
        //填入参数
        requestModel.setTableId(activity.item.getTableId());
        requestModel.setOwnerVoteOpinCode(activity.item.getOwnerVoteOpinCode());
        requestModel.setAutograph(AppUtils.toBase64(activity.signatureImage));
        // The vote result comes from the activity's selectedOptionIndex(), separate from the
        // getSelectedOption string checked above.
        requestModel.setVoteResult(activity.selectedOptionIndex());
        //提交数据
        AppUtils.getService(InvestigationApi.class)
                .submitCastVote(requestModel).

                enqueue(new VoteSubmitCallback(activity));
    }
}
