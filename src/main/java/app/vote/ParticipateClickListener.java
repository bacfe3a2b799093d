/*
 * Handles a tap on a row's participate action. It shows a loading dialog and asks the server
 * whether the current house may take part in this investigation. If the server agrees, it opens
 * the rating screen in participate mode. The dialog is shared through the owning binder, and every
 * path through the response callback dismisses it.
 */
package app.vote;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.util.AppUtils;
import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import vote.investigation.api.InvestigationApi;

import com.valtatra.wz.business.vote.activity.InvestigationRateActivity;
import com.valtatra.wz.business.vote.model.InvestigationListItemModel;
import com.valtatra.wz.business.vote.model.InvestigationRateToRequestModel;

import retrofit2.Call;

public class ParticipateClickListener implements View.OnClickListener {

    public final InvestigationItemBinder itemHolder;
    public final InvestigationListItemModel model;

    public ParticipateClickListener(InvestigationItemBinder itemHolder, InvestigationListItemModel model) {
        this.itemHolder = itemHolder;
        this.model = model;
    }

    @Override
    public void onClick(final View view) {
        Context context = view.getContext();
        //首次点击时创建加载框
        if (itemHolder.loadingDialog == null) {
            // Casting the context requires the row to live in an Activity. The dialog is kept on
            // the binder, so later taps on any row reuse it.
            itemHolder.loadingDialog = AppUtils.createLoadingDialog((Activity) context, "正在验证中");
        }
        AppUtils.showDialog(itemHolder.loadingDialog);
        long questionId = model.getTableId();
        // The check identifies the questionnaire by the model's table id, together with the
        // binder's community and house ids.
        InvestigationRateToRequestModel requestModel = new InvestigationRateToRequestModel(questionId, itemHolder.communityId, itemHolder.houseId);
        Call<ApiResult> call = AppUtils.createService(InvestigationApi.class).checkRateHandle(requestModel);
        call.enqueue(new ResponseCallback<ApiResult>() {
            @Override
            public void onSuccess(ApiResult result) {
                AppUtils.dismissDialog(itemHolder.loadingDialog);
                // A null result ends silently with the dialog already dismissed.
                if (result == null) {
                    return;
                }
                if (!result.isOk()) {
                    // A refusal shows the server's own message and stays on the list.
                    AppUtils.showMessage(result.getInfo(), null);
                    return;
                }
                Context context = view.getContext();
                // The false flag is the only difference from the result listener's call, which
                // passes true.
                InvestigationRateActivity.start(context, model, false, itemHolder.communityId, itemHolder.houseId);
            }

            @Override
            public void onError(String info) {
                // Network or server errors only close the dialog; nothing is shown to the user.
                AppUtils.dismissDialog(itemHolder.loadingDialog);
            }
        });
    }
}
