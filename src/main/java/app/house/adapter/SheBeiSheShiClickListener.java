/*
 * Click handler that opens HouseSheBeiSheShiActivity for one project, passing the project's eCode
 * and its name, with the ProjectInfoAdapter's context as the launcher.
 */
package app.house.adapter;

import android.view.View;

import com.valtatra.wz.business.house.activity.HouseSheBeiSheShiActivity;
import com.valtatra.wz.business.house.model.EmpjProjectInfoApp;

public class SheBeiSheShiClickListener implements View.OnClickListener {
    public final EmpjProjectInfoApp project;
    public final ProjectInfoAdapter adapter;

    public SheBeiSheShiClickListener(ProjectInfoAdapter adapter, EmpjProjectInfoApp project) {
        this.adapter = adapter;
        this.project = project;
    }

    @Override
    public void onClick(View view) {
        // The eCode and name are read from the captured project at click time.
        HouseSheBeiSheShiActivity.start(adapter.context, project.geteCode(), project.getTheName());
    }
}
