/*
 * Click handler that opens HouseWuyeActivity for one project, keyed by the project's eCode and
 * started from the ProjectInfoAdapter's context.
 */
package app.house.adapter;

import android.view.View;

import com.valtatra.wz.business.house.activity.HouseWuyeActivity;
import com.valtatra.wz.business.house.model.EmpjProjectInfoApp;

public class WuyeClickListener implements View.OnClickListener {
    public final EmpjProjectInfoApp project;
    public final ProjectInfoAdapter adapter;

    public WuyeClickListener(ProjectInfoAdapter adapter, EmpjProjectInfoApp project) {
        this.adapter = adapter;
        this.project = project;
    }

    @Override
    public void onClick(View view) {
        // The eCode is read from the captured project at click time.
        HouseWuyeActivity.start(adapter.context, project.geteCode());
    }
}
