package app.house.listener;

import com.valtatra.wz.business.house.activity.HousePolicyListActivity;

import c.l.a.b.b.h_2;
import c.l.a.b.g.c_2;

/**
 * Pull-to-refresh hook for the policy list: every refresh gesture reloads the list through
 * requestData.
 */
public class PolicyListRefreshListener implements c_2 {

    public final HousePolicyListActivity activity;

    public PolicyListRefreshListener(HousePolicyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h_2 refreshLayout) {
        HousePolicyListActivity.requestData(activity);
    }
}
