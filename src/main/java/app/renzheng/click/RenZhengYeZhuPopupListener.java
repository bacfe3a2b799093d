/*
 * Handles taps in the owner ID card dialog. item_open_camera calls startPickImage with 10, and
 * item_open_photo calls startCamera with 20.
 */
package app.renzheng.click;

import android.view.View;

import com.valtatra.wz.R;
import com.valtatra.wz.business.renzheng.activity.RenZhengYeZhuActivity;

public class RenZhengYeZhuPopupListener implements View.OnClickListener {
    private final RenZhengYeZhuActivity activity;

    public RenZhengYeZhuPopupListener(RenZhengYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.item_open_camera) {
            RenZhengYeZhuActivity.startPickImage(activity, 10);
        } else if (v.getId() == R.id.item_open_photo) {
            RenZhengYeZhuActivity.startCamera(activity, 20);
        }
        // This runs for whichever view was tapped, so every click closes idCardDialog.
        activity.idCardDialog.dismiss();
    }
}
