/*
 * Deferred UI update, run through the activity's postTask. It pushes the fetched house list into
 * listAdapter, then either toasts the server message or toggles emptyView.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.model.result.FeiYeZhuListData;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import app.util.AppUtils;

public class HouseListRefreshCallback implements BaseTitleActivity.DelayedTask {
    public final FeiYeZhuListCallback outer;
    public final FeiYeZhuListData data;

    public HouseListRefreshCallback(FeiYeZhuListCallback outer, FeiYeZhuListData data) {
        this.outer = outer;
        this.data = data;
    }

    @Override
    public void run() {
        // A null reply skips everything, leaving the list and the empty view as they were.
        if (data == null) {
            return;
        }
        // 列表刷新
        outer.activity.listAdapter.setItems(data.getHouseList());
        // 提示信息
        if (!data.isOk()) {
            AppUtils.showToast(data.getInfo(), null);
        } else {
            // Only an OK reply changes the empty view, showing it for a null or empty list and
            // hiding it otherwise; a failed reply leaves it as it was.
            if (data.getHouseList() == null || data.getHouseList().size() == 0) {
                // 暂无数据显示
                outer.activity.emptyView.setVisibility(View.VISIBLE);
            } else {
                outer.activity.emptyView.setVisibility(View.GONE);
            }
        }
    }
}
