/*
 * Handles the vote submission response. If the activity is still usable, it hides loading, then
 * shows a failure toast for a null or not-ok result. On success it opens face verification for the
 * returned tableId with request code 2001. Errors hide loading through a different helper and show
 * the error message.
 */
package app.vote.listener;

import com.valtatra.wz.business.vote.activity.GoToDecisionsActivity;
import com.valtatra.wz.business.vote.activity.VoteFaceVerifyActivity;
import com.valtatra.wz.business.vote.model.VoteSubmitModel;

import app.base.result.ApiResult;
import app.base.callback.ResponseCallback;
import app.util.AppUtils;

/**
 * 投票 提交接口 callback
 */
public class VoteSubmitCallback extends ResponseCallback {
    public final GoToDecisionsActivity activity;

    public VoteSubmitCallback(GoToDecisionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result) {
        // The result is cast to VoteSubmitModel, so the request must be one whose response has
        // that type.
        VoteSubmitModel model = (VoteSubmitModel) result;
        //判断activity是否有效
        if (AppUtils.isActivityInvalid(activity)) {
            return;
        }
        //隐藏加载中效果
        GoToDecisionsActivity.hideLoadingAfterResult(activity);
        /*
         * 操作结果提示
         */
        if (model == null) {
            AppUtils.showToast("提交失败", null);
            return;
        }
        //失败
        if (!model.isOk()) {
            AppUtils.showToast(model.getInfo(), null);
            return;
        }
        //成功,开始跳到下一步
        activity.
                startActivityForResult(VoteFaceVerifyActivity.createIntent(activity.getActivityContext(), model.getTableId()),
                        2001);
    }

    @Override
    public void onError(String errorMessage) {
        //判断activity是否有效
        if (AppUtils.isActivityInvalid(activity)) {
            return;
        }
        //隐藏加载中效果
        GoToDecisionsActivity.hideLoadingAfterCheck(activity);
        AppUtils.showToast(errorMessage, null);
    }
}
