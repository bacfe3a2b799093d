/*
 * Replaces the house list with a freshly loaded first page when run as a delayed task. The
 * activity is reached through PersonHouseActivityHost. The list is handed to the adapter with
 * setItems, and the header or empty state is then chosen by the same four-way rules as
 * PersonHouseLoadMoreCallback. Emptiness is judged on the replaced list alone.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.PersonHouseActivityHost;
import com.valtatra.wz.business.personal.model.result.PersonHouseData;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import app.util.AppUtils;

/**
 * 首次加载回调
 */
public class PersonHouseRefreshCallback implements BaseTitleActivity.DelayedTask {
    public final PersonHouseActivityHost refresher;
    public final PersonHouseData data;

    public PersonHouseRefreshCallback(PersonHouseActivityHost refresher, PersonHouseData data) {
        this.refresher = refresher;
        this.data = data;
    }

    @Override
    public void run() {
        if (data == null) {
            return;
        }
        // clear() runs on the old list object before the reference is swapped, so anything else
        // holding that object sees it emptied. When the reply carries no list, the cleared list
        // stays in use and the empty state shows.
        refresher.activity.houseList.clear();
        if (data.getEmpjHousingResourcesAppList() != null) {
            // The reply's list object itself becomes houseList; its items are not copied into the
            // old list.
            refresher.activity.houseList = data.getEmpjHousingResourcesAppList();
        }
        refresher.activity.listAdapter.setItems(refresher.activity.houseList);

        if (!data.isOk()) {
            AppUtils.showToast(data.getInfo(), null);
        } else if (data.getNotJoinNum() <= 0) {
            refresher.activity.headerView.setVisibility(View.GONE);
            if (refresher.activity.houseList == null || refresher.activity.houseList.size() <= 0) {
                refresher.activity.emptyView.setVisibility(View.VISIBLE);
                refresher.activity.addView.setVisibility(View.GONE);
                refresher.activity.nameView.setText("亲爱的用户你在该区还没有房子哦");
            } else {
                refresher.activity.emptyView.setVisibility(View.GONE);
            }
        } else if (refresher.activity.pageType == 0) {
            refresher.activity.emptyView.setVisibility(View.GONE);
            refresher.activity.headerView.setVisibility(View.VISIBLE);
            refresher.activity.countView.setText("" + data.getNotJoinNum());
        } else {
            refresher.activity.nameView.setText("亲爱的业主，欢迎回家~");
            refresher.activity.emptyView.setVisibility(View.VISIBLE);
            refresher.activity.addView.setVisibility(View.VISIBLE);
        }
    }
}
