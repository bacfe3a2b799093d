/*
 * Applies the reply that loads the form's suggestion types and houses. It fills owner.houses and
 * the type adapter, and it preselects the first house.
 */
package app.suggestion.fragment;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LoadingDialogUtils;
import app.util.AppUtils;

import com.valtatra.wz.business.suggestion.model.SuggestionTypeAndHouseModel;

public class HouseListCallback extends ResponseCallback {
    public final SuggestionFormFragment owner;

    public HouseListCallback(SuggestionFormFragment suggestionFormFragment) {
        owner = suggestionFormFragment;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        SuggestionTypeAndHouseModel model = (SuggestionTypeAndHouseModel) apiResult;
        // Dismissed before the null check, so the spinner closes even when the model is null. A
        // null apiResult casts to null without an exception.
        LoadingDialogUtils.dismissLoading();

        if (model == null) {
            return;
        }

        if (model.isOk()) {
            owner.houses = model.getEmpjHouseList();
            owner.typeAdapter.items = model.getSuggestTypeList();
            owner.typeAdapter.notifyDataSetChanged();

            // The first house becomes the default. Its room name is shown, and its resource code
            // is copied into owner.basicRequest. An empty or null list leaves both untouched.
            if (owner.houses != null && owner.houses.size() > 0) {
                owner.houseText.setText(owner.houses.get(0).getRoomName());
                owner.basicRequest.setResourcCode(owner.houses.get(0).getResourcCode());
            }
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
