/*
 * Delayed task that applies a load-more page to HouseSheBeiActivity. It appends the page's
 * equipment to the activity's sheBeiList, notifies the adapter and stores the returned page
 * number. The empty view is shown when the accumulated list is still empty or the result is not
 * ok.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.HouseSheBeiActivity;
import com.valtatra.wz.business.house.model.result.SheBeiListData;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import app.util.AppUtils;

public class SheBeiLoadMoreCallback implements BaseTitleActivity.DelayedTask {

    public final HouseSheBeiActivity.LoadMoreCallback container;
    public final SheBeiListData listData;

    public SheBeiLoadMoreCallback(HouseSheBeiActivity.LoadMoreCallback container, SheBeiListData listData) {
        this.container = container;
        this.listData = listData;
    }

    @Override
    public void run() {
        if (listData == null) {
            return;
        }
        // Items are appended only while the total page count is at least the activity's current
        // pageNumber and both lists exist. For example, totalPage 3 with pageNumber 4 skips the
        // append.
        if (listData.getTotalPage() >= container.activity.pageNumber
                && container.activity.sheBeiList != null && listData.getEquipmentInfoAppList() != null) {
            container.activity.sheBeiList.addAll(listData.getEquipmentInfoAppList());
            container.activity.adapter.notifyDataSetChanged();
        }
        // pageNumber takes the server's page number even when nothing was appended.
        container.activity.pageNumber = listData.getPageNumber();
        if (listData.isOk()) {
            // Emptiness is judged on the whole accumulated list, not only on this page.
            if (container.activity.sheBeiList == null || container.activity.sheBeiList.size() == 0) {
                container.activity.emptyView.setVisibility(View.VISIBLE);
            } else {
                container.activity.emptyView.setVisibility(View.GONE);
            }
        } else {
            container.activity.emptyView.setVisibility(View.VISIBLE);
            AppUtils.showToast(listData.getInfo(), null);
        }
    }
}
