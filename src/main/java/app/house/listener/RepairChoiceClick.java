/*
 * Handles the two buttons of the repair photo dialog. It dismisses the dialog, then opens the
 * camera for btn_photo or the gallery for btn_album.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.activity.PersonRepairCreateActivity;

public class RepairChoiceClick implements View.OnClickListener {
    public final PersonRepairCreateActivity activity;

    public RepairChoiceClick(PersonRepairCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed for any view id, including ids that match neither button.
        activity.photoDialog.dismiss();
        if (v.getId() == R.id.btn_photo) {
            activity.openCamera();
        } else if (v.getId() == R.id.btn_album) {
            activity.openGallery();
        }
    }
}
