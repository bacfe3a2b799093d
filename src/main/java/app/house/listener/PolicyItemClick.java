/*
 * Item-click handler for the policy list. It reads the tapped Policy from the activity's adapter
 * and opens the detail screen for that policy's table id.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.home.model.Policy;
import com.valtatra.wz.business.house.activity.HousePolicyDetailActivity;
import com.valtatra.wz.business.house.activity.HousePolicyListActivity;

import app.view.callback.ItemClickListener;

public class PolicyItemClick implements ItemClickListener {

    public final HousePolicyListActivity activity;

    public PolicyItemClick(HousePolicyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The list position indexes the adapter directly, and the item is cast to Policy, so the
        // adapter must hold Policy objects.
        Policy policy = (Policy) activity.adapter.getItem(position);
        HousePolicyDetailActivity.start(HousePolicyListActivity.getContext(activity), policy.getTableId());
    }
}
