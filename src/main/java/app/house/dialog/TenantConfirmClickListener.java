/*
 * Confirm handler for TenantPickerDialog. It takes the house at the wheel's current position and
 * opens AddZkAndFamialyActivity for it, using the context and type of the MyTenantsActivity behind
 * the dialog's listener. It then dismisses the dialog in every case.
 */
package app.house.dialog;

import android.view.View;

import app.util.AppUtils;

import com.valtatra.wz.business.personal.activity.AddZkAndFamialyActivity;
import com.valtatra.wz.business.personal.activity.MyTenantsActivity;
import com.valtatra.wz.business.personal.model.result.PersonZkHouseData;

public class TenantConfirmClickListener implements View.OnClickListener {
    public final TenantPickerDialog dialog;

    public TenantConfirmClickListener(TenantPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        TenantPickerDialog.OnTenantSelectedListener listener = dialog.listener;
        // With no listener nothing is opened and the dialog only closes.
        if (listener != null) {
            PersonZkHouseData.SmPersonRegisterHouse item = dialog.adapter.getItem(dialog.wheelView.getCurrentItem());
            // The listener comes from MyTenantsActivity: open its add page for the chosen house
            MyTenantsActivity.HouseSelectedListener houseListener = (MyTenantsActivity.HouseSelectedListener) listener;
            // The listener's activity supplies both the context for starting the page and the type
            // passed to it.
            AddZkAndFamialyActivity.start(MyTenantsActivity.getContext(houseListener.activity), item, houseListener.activity.type);
        }
        AppUtils.dismissDialog(dialog.dialog);
    }
}
