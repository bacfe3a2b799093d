package app.house.dialog;

import android.view.View;

import c.i.b.a.a.f.c_2;

public class ProjectCancelClickListener implements View.OnClickListener {
    public final ProjectPickerDialog dialog;

    public ProjectCancelClickListener(ProjectPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Cancel reports nothing to the listener and only passes the dialog to c_2.a.
        c_2.a(dialog.dialog);
    }
}
