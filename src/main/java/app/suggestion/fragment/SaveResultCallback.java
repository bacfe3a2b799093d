/*
 * Handles the reply to the attachment-and-signature upload started by SignSaveClickListener, and
 * closes the loading dialog that listener opened whatever the outcome.
 */
package app.suggestion.fragment;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LoadingDialogUtils;

import com.valtatra.wz.business.suggestion.activity.SuggestionContentActivity;
import com.valtatra.wz.business.suggestion.model.SuggestSaveBasicModel;

import app.util.AppUtils;

public class SaveResultCallback extends ResponseCallback {
    public final SuggestionAttachFragment fragment;

    public SaveResultCallback(SuggestionAttachFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResult result) {
        // The response must be a SuggestSaveBasicModel. A null model just closes the loading
        // dialog and shows no message.
        SuggestSaveBasicModel model = (SuggestSaveBasicModel) result;
        LoadingDialogUtils.dismissLoading();
        if (model != null) {
            // On success the host activity must be a SuggestionContentActivity, which switches to
            // tab 2 with the saved table id. Otherwise the server's info text is shown as a toast.
            if (model.isOk()) {
                ((SuggestionContentActivity) fragment.getActivity()).selectTab(2, model.getTableId());
            } else {
                AppUtils.showToast(model.getInfo(), null);
            }
        }
    }

    @Override
    public void onError(String errorMsg) {
        LoadingDialogUtils.dismissLoading();
        AppUtils.showToast(errorMsg, null);
    }
}
