/*
 * Click handler that opens HouseSzqkActivity for one project, keyed by the project's eCode and
 * started from the owning ProjectInfoAdapter's context.
 */
package app.house.adapter;

import android.view.View;

import com.valtatra.wz.business.house.activity.HouseSzqkActivity;
import com.valtatra.wz.business.house.model.EmpjProjectInfoApp;

public class SzqkClickListener implements View.OnClickListener {
    public final EmpjProjectInfoApp project;
    public final ProjectInfoAdapter adapter;

    public SzqkClickListener(ProjectInfoAdapter adapter, EmpjProjectInfoApp project) {
        this.adapter = adapter;
        this.project = project;
    }

    @Override
    public void onClick(View view) {
        // The eCode is taken from the captured project when the view is tapped.
        HouseSzqkActivity.start(adapter.context, project.geteCode());
    }
}
