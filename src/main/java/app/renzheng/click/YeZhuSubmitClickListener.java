/*
 * Opens the owner screen's picker with the context from the static getActivityContext helper, the
 * same action YeZhuConfirmClickListener takes with getHostContext.
 */
package app.renzheng.click;

import android.view.View;

import com.valtatra.wz.business.renzheng.activity.RenZhengYeZhuActivity;

public class YeZhuSubmitClickListener implements View.OnClickListener {
    public final RenZhengYeZhuActivity activity;

    public YeZhuSubmitClickListener(RenZhengYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RenZhengYeZhuActivity.showPicker(RenZhengYeZhuActivity.getActivityContext(activity));
    }
}
