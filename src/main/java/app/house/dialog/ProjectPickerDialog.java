/*
 * Builds a wheel-picker dialog over a list of projects. The constructor sets dialog_room as the
 * content of a themed Dialog and binds a ProjectTitleAdapter so each wheel row shows a project
 * name. It wires the OK button to ProjectConfirmClickListener, which reports the project at the
 * wheel's current position, and the cancel button to ProjectCancelClickListener. Both buttons
 * dismiss the dialog. The constructor does not show the dialog; callers do that, as HomeFragment
 * does through AppUtils.showDialog.
 */
package app.house.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.EmpjProjectInfoApp;
import com.valtatra.wz.framework.widget.wheel.views.WheelView;

import app.client.core.framework.widget.wheel.adapter.BaseWheelAdapter;

import java.util.List;

public class ProjectPickerDialog {
    public List<EmpjProjectInfoApp> projects;
    public WheelView wheelView;
    public TextView confirmButton;
    public TextView cancelButton;
    public OnProjectSelectedListener listener;

    public Dialog dialog;
    /**
     * The confirm listener reads this adapter back to turn the wheel's current position into a
     * project.
     */
    public BaseWheelAdapter<EmpjProjectInfoApp> adapter;

    public ProjectPickerDialog(Context context, List<EmpjProjectInfoApp> projects, OnProjectSelectedListener listener) {
        this.projects = projects;
        this.listener = listener;
        this.dialog = new Dialog(context, R.style.MyDialogTheme);
        this.dialog.setContentView(R.layout.dialog_room);
        this.wheelView       = dialog.findViewById(R.id.wv_room);
        this.confirmButton   = dialog.findViewById(R.id.tv_ok);
        this.cancelButton    = dialog.findViewById(R.id.tv_cancel);
        this.adapter         = new ProjectTitleAdapter(this, context, this.projects);
        this.wheelView.setViewAdapter(adapter);
        this.confirmButton.setOnClickListener(new ProjectConfirmClickListener(this));
        this.cancelButton.setOnClickListener(new ProjectCancelClickListener(this));
    }

    public interface OnProjectSelectedListener {
        void onSelected(EmpjProjectInfoApp project);
    }
}
