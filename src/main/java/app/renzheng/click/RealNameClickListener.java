/*
 * Routes the photo popup buttons on the real-name screen: the pick button starts image picking
 * with code 10, and the photo button opens the camera.
 */
package app.renzheng.click;

import android.view.View;

import com.valtatra.wz.R;
import com.valtatra.wz.business.renzheng.activity.RenZhengRealNameActivity;

/**
 * 实名认证 - 点击相册和相机
 */
public class RealNameClickListener implements View.OnClickListener {
    public final RenZhengRealNameActivity activity;

    public RealNameClickListener(RenZhengRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnPickImage) {
            activity.startPickImage(10);
        } else if (v.getId() == R.id.btnTakePhoto) {
            activity.openCamera();
        }
        // Closes the popup for any click, including clicks on views other than the two buttons.
        activity.popupWindow.dismiss();
    }
}
