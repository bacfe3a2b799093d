/*
 * Fills MessageDetailActivity's title, sender, time and content views from a message-detail
 * response. On an error or a response that is not ok, it shows a toast instead. In both cases it
 * first closes the activity's loading indicator.
 */
package app.message.listener;


import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.util.AppUtils;

import com.valtatra.wz.business.message.activity.MessageDetailActivity;
import com.valtatra.wz.business.message.model.Message;
import com.valtatra.wz.business.message.model.MessageDetailModel;

public class MessageDetailCallback extends ResponseCallback {

    public final MessageDetailActivity activity;

    public MessageDetailCallback(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        // The cast assumes the response was parsed as a MessageDetailModel.
        MessageDetailModel resultModel = (MessageDetailModel) apiResult;

        // Loading is dismissed before the result is checked, so the indicator closes whether the
        // data is shown or rejected.
        MessageDetailActivity.dismissLoading(this.activity);
        if (resultModel.isOk()) {
            Message commonMessageModel = resultModel.getCommonMessageModel();
            // An ok response with no message leaves all four views unchanged and shows no toast.
            if (commonMessageModel != null) {
                this.activity.titleView.setText(commonMessageModel.getTheTheme());
                this.activity.senderView.setText(commonMessageModel.getReleaser());
                this.activity.timeView.setText(commonMessageModel.getSendDate());
                this.activity.contentView.setText(commonMessageModel.getTheContent());
            }
        } else {
            AppUtils.showToast(resultModel.getInfo(), null);
        }


    }

    @Override
    public void onError(String err) {
        // The error text is shown exactly as received from ResponseCallback.
        MessageDetailActivity.dismissLoadingOnError(this.activity);
        AppUtils.showToast(err, null);
    }

}
