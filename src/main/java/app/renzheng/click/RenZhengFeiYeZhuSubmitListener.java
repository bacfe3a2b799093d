package app.renzheng.click;

import android.view.View;

import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;

/**
 * Passes the tap straight to submitRealNameInfo. Unlike the owner submit listener, it runs no field checks
 * here.
 */
public class RenZhengFeiYeZhuSubmitListener implements View.OnClickListener {
    private final RenZhengFeiYeZhuActivity activity;

    public RenZhengFeiYeZhuSubmitListener(RenZhengFeiYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RenZhengFeiYeZhuActivity.submitRealNameInfo(activity);
    }
}
