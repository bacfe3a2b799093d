/*
 * Opens PolicyAnnouncementsRelatedActivity for one policy when its details view is tapped, using
 * the owning adapter's context; AttachmentPolicyAdapter creates one for each bound row.
 */
package app.home.adapter;

import android.view.View;

import com.valtatra.wz.business.home.model.Policy;
import com.valtatra.wz.business.vote.activity.PolicyAnnouncementsRelatedActivity;

public class PolicyDetailClickListener implements View.OnClickListener {
    public final AttachmentPolicyAdapter adapter;
    public final Policy policy;

    public PolicyDetailClickListener(AttachmentPolicyAdapter adapter, Policy policy) {
        this.adapter = adapter;
        this.policy = policy;
    }

    @Override
    public void onClick(View view) {
        PolicyAnnouncementsRelatedActivity.start(adapter.context, policy);
    }
}
