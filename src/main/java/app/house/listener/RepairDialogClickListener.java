/*
 * Handles the photo pick dialog on AddPersonRepairCreateActivity, opening the gallery or the
 * camera depending on which button was tapped.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.activity.AddPersonRepairCreateActivity;

public class RepairDialogClickListener implements View.OnClickListener {

    public final AddPersonRepairCreateActivity repairActivity;

    public RepairDialogClickListener(AddPersonRepairCreateActivity activity) {
        this.repairActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first for any button, so the dialog closes before the gallery or camera opens;
        // a click on any other view id only closes it.
        repairActivity.photoPickDialog.dismiss();
        if (v.getId() == R.id.btn_photo_pick_dialog_photo) {
            repairActivity.openGallery();
        } else if (v.getId() == R.id.btn_photo_pick_dialog_camera) {
            repairActivity.openCamera();
        }
    }
}
