/*
 * Wheel adapter that labels each row with the name of the project at that index; the dialog
 * argument is accepted but not stored.
 */
package app.house.dialog;

import android.content.Context;

import app.client.core.framework.widget.wheel.adapter.BaseWheelAdapter;

import com.valtatra.wz.business.house.model.EmpjProjectInfoApp;

import java.util.List;

public class ProjectTitleAdapter extends BaseWheelAdapter<EmpjProjectInfoApp> {

    public ProjectTitleAdapter(ProjectPickerDialog dialog, Context context, List<EmpjProjectInfoApp> projects) {
        super(context, projects);
    }

    @Override
    public CharSequence getItemText(int index) {
        return items.get(index).getTheName();
    }
}
