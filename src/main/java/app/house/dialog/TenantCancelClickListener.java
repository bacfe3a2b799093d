package app.house.dialog;

import android.view.View;

import app.util.AppUtils;

public class TenantCancelClickListener implements View.OnClickListener {
    public final TenantPickerDialog dialog;

    public TenantCancelClickListener(TenantPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Cancel opens nothing and only passes the dialog to AppUtils.dismissDialog.
        AppUtils.dismissDialog(dialog.dialog);
    }
}
