/*
 * Delayed task posted by HouseSheBeiLoadCallback that binds the equipment list result. A null
 * result is ignored. On success the adapter gets the list and the empty view shows only for a null
 * or empty list. On failure the empty view shows and the server message is toasted, while the
 * adapter keeps its previous items.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.model.result.SheBeiListData;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import app.util.AppUtils;

public class SheBeiListReadyTask implements BaseTitleActivity.DelayedTask {

    public final HouseSheBeiLoadCallback parentCallback;
    public final SheBeiListData listData;

    public SheBeiListReadyTask(HouseSheBeiLoadCallback houseSheBeiLoadCallback, SheBeiListData listData) {
        this.parentCallback = houseSheBeiLoadCallback;
        this.listData = listData;
    }

    @Override
    public void run() {
        if (listData == null) {
            return;
        }
        if (listData.isOk()) {
            // Items replace the adapter contents only on success, unlike the third-party list
            // callback, which sets them before checking isOk.
            parentCallback.houseActivity.adapter.setItems(listData.getEquipmentInfoAppList());
            if (listData.getEquipmentInfoAppList() != null && listData.getEquipmentInfoAppList().size() > 0) {
                parentCallback.houseActivity.emptyView.setVisibility(View.GONE);
            } else {
                parentCallback.houseActivity.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            parentCallback.houseActivity.emptyView.setVisibility(View.VISIBLE);
            AppUtils.showToast(listData.getInfo(), null);
        }
    }
}
