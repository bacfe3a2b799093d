package app.house.dialog;

import android.view.View;

import app.util.AppUtils;

public class ProjectCancelClickListener implements View.OnClickListener {
    public final ProjectPickerDialog dialog;

    public ProjectCancelClickListener(ProjectPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Cancel reports nothing to the listener and only passes the dialog to AppUtils.dismissDialog.
        AppUtils.dismissDialog(dialog.dialog);
    }
}
