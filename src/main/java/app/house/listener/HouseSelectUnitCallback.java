/*
 * Handles the unit list reply on the shared selection screen. It calls reloadUnit on the activity,
 * replaces the adapter's items with the unit info list, and hides the empty view only for a
 * successful, non-empty result. Errors only toast and change no loading state.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.HouseSelectDataActivity;
import com.valtatra.wz.business.personal.model.result.PesonSelectUnitData;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;

public class HouseSelectUnitCallback extends ResponseCallback {

    public final HouseSelectDataActivity houseActivity;

    public HouseSelectUnitCallback(HouseSelectDataActivity houseActivity) {
        this.houseActivity = houseActivity;
    }

    @Override
    public void onError(String error) {
        AppUtils.showToast(error, null);
    }

    @Override
    public void onSuccess(ApiResult result) {
        PesonSelectUnitData selectUnitData = (PesonSelectUnitData) result;
        LogUtils.log(AppUtils.toJson(selectUnitData));
        // reloadUnit runs before setItems on every reply that arrives, whatever isOk says, so the
        // activity's own update comes before the new items.
        HouseSelectDataActivity.reloadUnit(houseActivity);
        // The adapter is shared with the room callback; whichever reply arrives replaces its
        // items.
        houseActivity.adapter.setItems(selectUnitData.getEmpjUnitInfoList());
        if (!selectUnitData.isOk()) {
            AppUtils.showToast(selectUnitData.getInfo(), null);
        } else if (selectUnitData.getEmpjUnitInfoList() != null && selectUnitData.getEmpjUnitInfoList().size() > 0) {
            houseActivity.emptyView.setVisibility(View.GONE);
        }
    }
}
