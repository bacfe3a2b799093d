/*
 * Click handler that opens the project detail screen for one project, passing the project's table
 * id and the owning adapter's context.
 */
package app.house.adapter;

import android.view.View;

import com.valtatra.wz.business.house.activity.HouseDetailActivity;
import com.valtatra.wz.business.house.model.EmpjProjectInfoApp;

public class ProjectDetailClickListener implements View.OnClickListener {
    public final ProjectInfoAdapter host;
    public final EmpjProjectInfoApp app;

    public ProjectDetailClickListener(ProjectInfoAdapter host, EmpjProjectInfoApp app) {
        this.host = host;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        // The context is read from the adapter at click time; this object does not store it.
        HouseDetailActivity.start(host.context, app.getTableId());
    }
}
