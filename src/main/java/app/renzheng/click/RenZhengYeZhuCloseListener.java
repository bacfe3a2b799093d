/*
 * Finishes the owner verification activity on tap, doing the same as the back listener for this
 * screen.
 */
package app.renzheng.click;

import android.view.View;

import com.valtatra.wz.business.renzheng.activity.RenZhengYeZhuActivity;

public class RenZhengYeZhuCloseListener implements View.OnClickListener {
    private final RenZhengYeZhuActivity activity;

    public RenZhengYeZhuCloseListener(RenZhengYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
