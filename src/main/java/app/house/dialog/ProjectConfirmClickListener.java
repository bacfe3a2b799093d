package app.house.dialog;

import android.view.View;

import c.i.b.a.a.f.c_2;

public class ProjectConfirmClickListener implements View.OnClickListener {
    public final ProjectPickerDialog dialog;

    public ProjectConfirmClickListener(ProjectPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.listener != null) {
            // Reports the project at the wheel's current position; c_2.a below runs whether or not
            // a listener exists.
            dialog.listener.onSelected(dialog.adapter.getItem(dialog.wheelView.getCurrentItem()));
        }

        c_2.a(dialog.dialog);
    }
}
