/*
 * Click handler that opens HousePolicyListActivity for one project, keyed by the project's eCode
 * and started from the ProjectInfoAdapter's context.
 */
package app.house.adapter;

import android.view.View;

import com.valtatra.wz.business.house.activity.HousePolicyListActivity;
import com.valtatra.wz.business.house.model.EmpjProjectInfoApp;

public class PolicyListClickListener implements View.OnClickListener {
    public final EmpjProjectInfoApp project;
    public final ProjectInfoAdapter adapter;

    public PolicyListClickListener(ProjectInfoAdapter adapter, EmpjProjectInfoApp project) {
        this.adapter = adapter;
        this.project = project;
    }

    @Override
    public void onClick(View view) {
        // Only the eCode is passed; no other project field reaches the policy list screen.
        HousePolicyListActivity.start(adapter.context, project.geteCode());
    }
}
