/*
 * Pull-to-refresh listener that asks HousePolicyListActivity to request its data again. The
 * RefreshLayout argument is not used.
 */
package app.house.listener;

import com.valtatra.wz.business.house.activity.HousePolicyListActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class PolicyListRefreshListener implements OnRefreshListener {

    public final HousePolicyListActivity activity;

    public PolicyListRefreshListener(HousePolicyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        HousePolicyListActivity.requestData(activity);
    }
}
