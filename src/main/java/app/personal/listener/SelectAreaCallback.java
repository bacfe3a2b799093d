/*
 * Handles the reply listing areas for the selection screen. It logs the reply, asks the activity
 * to dismiss its loading dialog after a delay and fills the adapter with the area list. It then
 * either toasts the server message or hides the empty view.
 */
package app.personal.listener;

import android.view.View;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;
import com.valtatra.wz.business.personal.activity.PersonSelectDataActivity;
import com.valtatra.wz.business.personal.model.result.PesonSelectAreaData;
import app.util.AppUtils;

public class SelectAreaCallback extends ResponseCallback{
    public final PersonSelectDataActivity activity;

    public SelectAreaCallback(PersonSelectDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMsg) {
        AppUtils.showToast(errorMsg, null);
    }

    @Override
    public void onSuccess(ApiResult response) {
        // The cast relies on the reply being a PesonSelectAreaData, and data is used directly from
        // here on.
        PesonSelectAreaData data = (PesonSelectAreaData) response;
        LogUtils.log(AppUtils.toJson(data));
        activity.dismissLoadingDelayed();
        activity.adapter.setItems(data.getEmpjProjectInfoList());
        // The empty view is hidden only for an OK reply with a non-empty list; an empty list or a
        // failed reply leaves it in its current state.
        if (!data.isOk()) {
            AppUtils.showToast(data.getInfo(), null);
        }else if (data.getEmpjProjectInfoList()!=null && data.getEmpjProjectInfoList().size() >0 ) {
            activity.emptyView.setVisibility(View.GONE);
        }

    }
}
