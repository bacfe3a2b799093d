/*
 * When the bound view is clicked, opens the owner screen's picker with the context returned by
 * getHostContext.
 */
package app.renzheng.click;

import android.view.View;

import com.valtatra.wz.business.renzheng.activity.RenZhengYeZhuActivity;

public class YeZhuConfirmClickListener implements View.OnClickListener {
    public final RenZhengYeZhuActivity activity;

    public YeZhuConfirmClickListener(RenZhengYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RenZhengYeZhuActivity.showPicker(RenZhengYeZhuActivity.getHostContext(activity));
    }
}
