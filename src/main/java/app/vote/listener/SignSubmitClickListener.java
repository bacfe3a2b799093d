/*
 * Submits the signed questionnaire. After checking that a signature exists and has finished
 * generating, it copies the signature content, room number and project code into the activity's
 * resultModel. It then uploads that model through InvestigationApi. An OK reply shows the result
 * page 300 ms later, while a network error shows a toast and closes the activity 300 ms later.
 */
package app.vote.listener;

import android.view.View;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.MainHandlerHolder;
import app.ui.dialog2.UiUtils;
import app.util.AppUtils;
import vote.investigation.api.InvestigationApi;
import com.valtatra.wz.business.vote.activity.InvestigationRateSignActivity;

/**
 * 签名上传点击监听器
 */
public class SignSubmitClickListener implements View.OnClickListener {
    public final InvestigationRateSignActivity activity;


    public SignSubmitClickListener(InvestigationRateSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Returns without any message when UiUtils.isLongClickAllowed reports false; none of the
        // later checks run.
        if (!UiUtils.isLongClickAllowed()) return;
        if(activity.paintView.isEmpty()){
            AppUtils.showToast("暂无签名", null);
            return;
        }
        if(activity.paintView.isGenerating()){
            AppUtils.showToast("签名生成中...", null);
            return;
        }
        // These three fields are written into the activity's resultModel on every submit, so a
        // resubmit sends the latest signature.
        activity.resultModel.setSignPicture(activity.content);
        activity.resultModel.setRoomNo(activity.roomNo);
        activity.resultModel.setProjectCode(activity.projectCode);
        // 上传签名数据
        AppUtils.createService(InvestigationApi.class)
                .uploadQuestionnaireReply(activity.resultModel)
                .enqueue(new ResponseCallback<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult response) {
                        if(AppUtils.isFinishing(activity)) return;
                        // The loading is dismissed on every success response, before the result is
                        // checked.
                        InvestigationRateSignActivity.dismissLoading(activity);
                        // A null response counts as a failure, and the user stays on the page and
                        // can submit again.
                        if(response == null){
                            AppUtils.showToast("提交失败", null);
                            return;
                        }
                        if(!response.isOk()){
                            AppUtils.showToast(response.getInfo(), null);
                            return;
                        }
                        Runnable mSuccessRunnable = new Runnable() {
                            @Override
                            public void run() {
                                InvestigationRateSignActivity.showResult(activity);
                            }
                        };
                        // showResult is posted to the main handler and runs 300 ms later, only
                        // after an OK response.
                        MainHandlerHolder.handler.postDelayed(mSuccessRunnable, 300);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if(AppUtils.isFinishing(activity)) return;
                        // Network errors use dismissLoadingOnError and then close the page, while
                        // the null and non-OK paths above leave the page open.
                        InvestigationRateSignActivity.dismissLoadingOnError(activity);
                        AppUtils.showToast(errorMessage, null);
                        Runnable finishRunnable = new Runnable() {
                            @Override
                            public void run() {
                                activity.finish();
                            }
                        };
                        MainHandlerHolder.handler.postDelayed(finishRunnable, 300);
                    }
                });
    }
}
