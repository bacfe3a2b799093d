package app.house.dialog;

import android.view.View;

import c.i.b.a.a.f.c_2;

public class TenantCancelClickListener implements View.OnClickListener {
    public final TenantPickerDialog dialog;

    public TenantCancelClickListener(TenantPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Cancel opens nothing and only passes the dialog to c_2.a.
        c_2.a(dialog.dialog);
    }
}
