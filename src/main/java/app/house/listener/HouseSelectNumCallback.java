/*
 * Handles the room-number list reply on the shared selection screen. It calls reloadRoom on the
 * activity, replaces the adapter's items with the house info list, and hides the empty view only
 * for a successful, non-empty result. Errors only toast and change no loading state.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.HouseSelectDataActivity;
import com.valtatra.wz.business.personal.model.result.PesonSelectNumData;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;

public class HouseSelectNumCallback extends ResponseCallback {

    public final HouseSelectDataActivity houseActivity;

    public HouseSelectNumCallback(HouseSelectDataActivity houseActivity) {
        this.houseActivity = houseActivity;
    }

    @Override
    public void onError(String error) {
        AppUtils.showToast(error, null);
    }

    @Override
    public void onSuccess(ApiResult result) {
        PesonSelectNumData selectNumData = (PesonSelectNumData) result;
        LogUtils.log(AppUtils.toJson(selectNumData));
        // reloadRoom runs before setItems on every reply that arrives, whatever isOk says, so the
        // activity's own update comes before the new items.
        HouseSelectDataActivity.reloadRoom(houseActivity);
        // The adapter is shared with the unit callback; whichever reply arrives replaces its
        // items.
        houseActivity.adapter.setItems(selectNumData.getEmpjHouseInfoList());
        if (!selectNumData.isOk()) {
            AppUtils.showToast(selectNumData.getInfo(), null);
        } else if (selectNumData.getEmpjHouseInfoList() != null && selectNumData.getEmpjHouseInfoList().size() > 0) {
            houseActivity.emptyView.setVisibility(View.GONE);
        }
    }
}
