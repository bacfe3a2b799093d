/*
 * Delayed task that writes an equipment detail result into HouseSheBeiDetailActivity's views,
 * reaching the activity through the owning SheBeiDetailCallback. A null result does nothing. A
 * non-ok result shows the info text. An ok result fills each text view and the star-rating images.
 */
package app.house.listener;


import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.result.SheBeiDetailData;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import app.util.AppUtils;

public class SheBeiDetailFiller implements BaseTitleActivity.DelayedTask {

    public final SheBeiDetailCallback owner;
    public final SheBeiDetailData data;

    public SheBeiDetailFiller(SheBeiDetailCallback owner, SheBeiDetailData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        // Null data returns silently, without a toast.
        if (data == null) {
            return;
        }
        if (data.isOk()) {
            // Each view receives the field read on its line, whatever the view is called. For
            // example, roomText gets the maintenance telephone, which SheBeiCallClick later reads
            // as the number to call.
            owner.activity.nameText.setText(data.getEquipmentInfoApp().getProjectName());
            owner.activity.codeText.setText(data.getEquipmentInfoApp().getParentname());
            owner.activity.typeText.setText(data.getEquipmentInfoApp().getSortName());
            owner.activity.brandText.setText(data.getEquipmentInfoApp().getDeviceName());
            owner.activity.modelText.setText(data.getEquipmentInfoApp().getDevicePosition());
            owner.activity.statusText.setText(data.getEquipmentInfoApp().getDeviceNumber());
            owner.activity.buildText.setText(data.getEquipmentInfoApp().getManufacturer());
            owner.activity.unitText.setText(data.getEquipmentInfoApp().getMaintenanceName());
            owner.activity.floorText.setText(data.getEquipmentInfoApp().getMaintenanceContacts());
            owner.activity.roomText.setText(data.getEquipmentInfoApp().getMaintenanceTel());
            owner.activity.ownerText.setText(data.getEquipmentInfoApp().getLastTimeMaintenanceDate());
            owner.activity.phoneText.setText(data.getEquipmentInfoApp().getMaintenanceCycle());
            // The next inspection date is reformatted from the pattern "yyyy/MM/dd HH:mm:ss" to
            // "yyyy-MM-dd".
            owner.activity.dateText.setText(AppUtils.formatDate(data.getEquipmentInfoApp().getNextInspectionDate(),
                    "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd"));
            owner.activity.remarkText.setText(data.getEquipmentInfoApp().getInspectionCycle());

            // Stars are drawn only for a positive level. Zero or a negative level leaves the
            // images as they were.
            if (data.getEquipmentInfoApp().getStarLevel() > 0) {
                // full stars, plus a half star for an odd level
                int starNum = data.getEquipmentInfoApp().getStarLevel() / 2;
                // Example: level 7 gives starNum 3 and remainder 1, so images 0 to 2 get full
                // stars and image 3 a half star. Level 6 gives three full stars and no half star.
                int starfalse = data.getEquipmentInfoApp().getStarLevel() % 2;
                for (int i = 0; i < starNum; i++) {
                    // photoViews needs at least starNum entries, plus one more when the level is
                    // odd.
                    owner.activity.photoViews[i].setImageResource(R.drawable.icon_star_selected);
                }

                if (starfalse == 1) {
                    owner.activity.photoViews[starNum].setImageResource(R.drawable.icon_star_half_selected);
                }
            }


        } else {
            AppUtils.showToast(data.getInfo(), null);
        }
    }
}
