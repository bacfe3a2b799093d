/*
 * Handles taps in the non-owner photo-source dialog. item_open_camera calls openGallery with 10,
 * and item_open_photo calls takePhoto with 20.
 */
package app.renzheng.click;

import android.view.View;

import com.valtatra.wz.R;
import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;

public class RenZhengFeiYeZhuPopupListener implements View.OnClickListener {
    private final RenZhengFeiYeZhuActivity activity;

    public RenZhengFeiYeZhuPopupListener(RenZhengFeiYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.item_open_camera) {
            RenZhengFeiYeZhuActivity.openGallery(activity, 10);
        } else if (v.getId() == R.id.item_open_photo) {
            RenZhengFeiYeZhuActivity.takePhoto(activity, 20);
        }
        // This runs for any clicked view, including one matching neither id, so every tap closes
        // submitDialog.
        activity.submitDialog.dismiss();
    }
}
