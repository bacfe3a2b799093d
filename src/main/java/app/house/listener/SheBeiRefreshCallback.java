/*
 * Delayed task that replaces HouseSheBeiActivity's equipment list with a refresh result and hands
 * the new list to the adapter. The empty view is shown when the new list is null or empty, or when
 * the result is not ok.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.HouseSheBeiActivity;
import com.valtatra.wz.business.house.model.result.SheBeiListData;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import app.util.AppUtils;

public class SheBeiRefreshCallback implements BaseTitleActivity.DelayedTask {

    public final HouseSheBeiActivity.RefreshCallback container;
    public final SheBeiListData listData;

    public SheBeiRefreshCallback(HouseSheBeiActivity.RefreshCallback container, SheBeiListData listData) {
        this.container = container;
        this.listData = listData;
    }

    @Override
    public void run() {
        if (listData == null) {
            return;
        }
        if (container.activity.sheBeiList != null) {
            // The old list object is cleared before the field is swapped, so anything still
            // holding that object sees it empty.
            container.activity.sheBeiList.clear();
        }
        // The activity now holds the result's own list object, which later load-more pages append
        // to.
        container.activity.sheBeiList = listData.getEquipmentInfoAppList();
        container.activity.adapter.setItems(container.activity.sheBeiList);
        if (listData.isOk()) {
            if (container.activity.sheBeiList == null || container.activity.sheBeiList.size() == 0) {
                container.activity.emptyView.setVisibility(View.VISIBLE);
            } else {
                container.activity.emptyView.setVisibility(View.GONE);
            }
        } else {
            // A non-ok result shows the empty view and the server's info text.
            container.activity.emptyView.setVisibility(View.VISIBLE);
            AppUtils.showToast(listData.getInfo(), null);
        }

    }
}
