/*
 * Handles the reply to saving the form's basic data. On success, the host activity moves to the
 * next step. Otherwise the server's message is shown in a toast.
 */
package app.suggestion.fragment;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LoadingDialogUtils;
import app.util.AppUtils;

import com.valtatra.wz.business.suggestion.activity.SuggestionContentActivity;
import com.valtatra.wz.business.suggestion.model.SuggestSaveBasicModel;

public class SuggestSaveCallback extends ResponseCallback {
    public final SuggestionFormFragment owner;

    public SuggestSaveCallback(SuggestionFormFragment suggestionFormFragment) {
        owner = suggestionFormFragment;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        SuggestSaveBasicModel model = (SuggestSaveBasicModel) apiResult;
        // Dismissed before the null check, so a null reply still closes the spinner and then
        // returns silently.
        LoadingDialogUtils.dismissLoading();

        if (model == null) {
            return;
        }

        if (model.isOk()) {
            // The host activity must be a SuggestionContentActivity. Any other host throws
            // ClassCastException here.
            SuggestionContentActivity activity =
                    (SuggestionContentActivity) owner.getActivity();
            // Moves to tab index 1 and passes the saved record's tableId to it.
            activity.selectTab(1,model.getTableId());
        } else {
            AppUtils.showToast(model.getInfo(), null);
        }
    }

    @Override
    public void onError(String err) {
        LoadingDialogUtils.dismissLoading();
        AppUtils.showToast(err, null);
    }
}
