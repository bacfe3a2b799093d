/*
 * Click handler that opens YezhuUnionActivity for one project, keyed by the project's eCode and
 * started from the ProjectInfoAdapter's context.
 */
package app.house.adapter;

import android.view.View;

import com.valtatra.wz.business.house.activity.YezhuUnionActivity;
import com.valtatra.wz.business.house.model.EmpjProjectInfoApp;

public class YezhuUnionClickListener implements View.OnClickListener {
    public final EmpjProjectInfoApp project;
    public final ProjectInfoAdapter adapter;

    public YezhuUnionClickListener(ProjectInfoAdapter adapter, EmpjProjectInfoApp project) {
        this.adapter = adapter;
        this.project = project;
    }

    @Override
    public void onClick(View view) {
        // The eCode is read from the captured project when the view is clicked.
        YezhuUnionActivity.start(adapter.context, project.geteCode());
    }
}
