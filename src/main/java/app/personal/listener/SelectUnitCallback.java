/*
 * Handles the reply listing units for the selection screen. It logs the reply, asks for a delayed
 * loading dismissal and loads the unit list into the adapter. It then either toasts the server
 * message or hides the empty view.
 */
package app.personal.listener;

import android.view.View;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;
import com.valtatra.wz.business.personal.activity.PersonSelectDataActivity;
import com.valtatra.wz.business.personal.model.result.PesonSelectUnitData;

public class SelectUnitCallback extends ResponseCallback {
    public final PersonSelectDataActivity activity;
    public SelectUnitCallback(PersonSelectDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMsg) {
        AppUtils.showToast(errorMsg, null);
    }

    @Override
    public void onSuccess(ApiResult response) {
        // The cast relies on the reply being a PesonSelectUnitData, and data is used directly from
        // here on.
        PesonSelectUnitData data = (PesonSelectUnitData) response;
        LogUtils.log(AppUtils.toJson(data));
        activity.dismissLoadingDelayed();
        activity.adapter.setItems(data.getEmpjUnitInfoList());
        // The empty view is hidden only for an OK reply with a non-empty unit list; in every other
        // case it keeps its current state.
        if (!data.isOk()) {
            AppUtils.showToast(data.getInfo(), null);
        }else if (data.getEmpjUnitInfoList()!=null && data.getEmpjUnitInfoList().size()>0) {
            activity.emptyView.setVisibility(View.GONE);
        }
    }
}
