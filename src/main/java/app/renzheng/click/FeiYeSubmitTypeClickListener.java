/*
 * Records photo type 10 and opens the submit dialog at once, without the storage permission
 * request that FeiYePermissionClickListener makes for type 11.
 */
package app.renzheng.click;

import android.view.View;

import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;

public class FeiYeSubmitTypeClickListener implements View.OnClickListener {
    public final RenZhengFeiYeZhuActivity activity;

    public FeiYeSubmitTypeClickListener(RenZhengFeiYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingPhotoType = 10;
        RenZhengFeiYeZhuActivity.showSubmitDialog(activity);
    }
}
