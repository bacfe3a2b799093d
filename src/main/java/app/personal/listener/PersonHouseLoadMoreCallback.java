/*
 * Applies a loaded page to PersonHouseActivity when run as a delayed task. It appends the page's
 * houses, sets pageIndex from the reply, and then picks which header or empty view to show. It
 * reaches the activity through the PersonHouseLoadCallback that created it. The data is fixed at
 * construction.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.model.result.PersonHouseData;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import app.util.AppUtils;

/**
 * 加载更多回调
 */
public class PersonHouseLoadMoreCallback implements BaseTitleActivity.DelayedTask {
    public final PersonHouseLoadCallback loader;
    public final PersonHouseData data;

    public PersonHouseLoadMoreCallback(PersonHouseLoadCallback loader, PersonHouseData data) {
        this.loader = loader;
        this.data = data;
    }

    @Override
    public void run() {
        if (data == null) {
            return;
        }
        // Houses are appended only while pageIndex has not passed the total page count and the
        // page has a list. For example, totalPage 3 with pageIndex 4 skips the append, but
        // pageIndex is still updated below.
        if (data.getTotalPage() >= loader.activity.pageIndex && data.getEmpjHousingResourcesAppList() != null) {
            loader.activity.houseList.addAll(data.getEmpjHousingResourcesAppList());
            loader.activity.listAdapter.notifyDataSetChanged();
        }
        // pageIndex is taken from the reply's page number rather than incremented here.
        loader.activity.pageIndex = data.getPageNumber();

        // There are four outcomes. A non-OK reply shows its info text. A notJoinNum of zero or
        // less hides the header. A positive count with pageType 0 shows the header with that
        // number. Any other pageType shows the welcome text together with the empty view and the
        // add view.
        if (!data.isOk()) {
            AppUtils.showToast(data.getInfo(), null);
        } else if (data.getNotJoinNum() <= 0) {
            loader.activity.headerView.setVisibility(View.GONE);
            // Emptiness is judged on the accumulated list, so an empty last page keeps the houses
            // already shown.
            if (loader.activity.houseList.size() <= 0) {
                loader.activity.emptyView.setVisibility(View.VISIBLE);
                loader.activity.addView.setVisibility(View.GONE);
                loader.activity.nameView.setText("亲爱的用户你在该区还没有房子哦");
            } else {
                loader.activity.emptyView.setVisibility(View.GONE);
            }
        } else if (loader.activity.pageType == 0) {
            loader.activity.emptyView.setVisibility(View.GONE);
            loader.activity.headerView.setVisibility(View.VISIBLE);
            loader.activity.countView.setText("" + data.getNotJoinNum());
        } else {
            loader.activity.nameView.setText("亲爱的业主，欢迎回家~");
            loader.activity.emptyView.setVisibility(View.VISIBLE);
            loader.activity.addView.setVisibility(View.VISIBLE);
        }
    }
}
