/*
 * Opens the policy detail screen for a tapped list row. It looks up the item at that position in
 * the activity's list adapter and passes its table id.
 */
package app.home.listener;

import android.view.View;

import app.view.callback.ItemClickListener;

import com.valtatra.wz.business.home.activity.PolicyDetailActivity;
import com.valtatra.wz.business.home.activity.PolicyListActivity;
import com.valtatra.wz.business.home.model.Policy;

public class PolicyListItemClickListener implements ItemClickListener {

    public final PolicyListActivity activity;

    public PolicyListItemClickListener(PolicyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The cast requires every item in listAdapter to be a Policy.
        PolicyDetailActivity.launch(activity, ((Policy) activity.listAdapter.getItem(position)).getTableId());
    }
}
