/*
 * Binds a DiSanFangListData reply, a list of maintenance plan entries, to the third-party list
 * screen and decides whether its empty view shows. On success it always dismisses loading and
 * hands the list to thirdPartyAdapter before checking isOk. On error it dismisses loading and
 * toasts, leaving the list and the empty view untouched.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.HouseDiSanFangActivity;
import com.valtatra.wz.business.house.model.result.DiSanFangListData;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;

public class HouseDiSanFangLoadCallback extends ResponseCallback {

    public final HouseDiSanFangActivity houseActivity;

    public HouseDiSanFangLoadCallback(HouseDiSanFangActivity houseActivity) {
        this.houseActivity = houseActivity;
    }

    @Override
    public void onSuccess(ApiResult result) {
        DiSanFangListData listData = (DiSanFangListData) result;
        LogUtils.log(AppUtils.toJson(listData));
        HouseDiSanFangActivity.dismissLoading(houseActivity);
        // Set before the isOk check, so a failed result still replaces the adapter contents with
        // whatever list it carries.
        houseActivity.thirdPartyAdapter.setItems(listData.getMtplMaintainPlanConMecList());
        if (listData.isOk()) {
            // A null list counts as empty, so the empty view appears for both null and zero
            // entries.
            if (listData.getMtplMaintainPlanConMecList() == null || listData.getMtplMaintainPlanConMecList().size() == 0) {
                houseActivity.emptyView.setVisibility(View.VISIBLE);
            } else {
                houseActivity.emptyView.setVisibility(View.GONE);
            }
        } else {
            // On failure the empty view is shown whatever the list holds, together with the server
            // message.
            houseActivity.emptyView.setVisibility(View.VISIBLE);
            AppUtils.showToast(listData.getInfo(), null);
        }
    }

    @Override
    public void onError(String error) {
        HouseDiSanFangActivity.dismissLoading(houseActivity);
        AppUtils.showToast(error, null);
    }
}
