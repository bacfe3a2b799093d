package app.house.dialog;

import android.view.View;

import app.util.AppUtils;

public class ProjectConfirmClickListener implements View.OnClickListener {
    public final ProjectPickerDialog dialog;

    public ProjectConfirmClickListener(ProjectPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.listener != null) {
            // Reports the project at the wheel's current position; AppUtils.dismissDialog below runs whether or not
            // a listener exists.
            dialog.listener.onSelected(dialog.adapter.getItem(dialog.wheelView.getCurrentItem()));
        }

        AppUtils.dismissDialog(dialog.dialog);
    }
}
