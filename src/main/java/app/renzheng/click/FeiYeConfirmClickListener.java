/*
 * When the bound view is clicked, opens the owner screen's picker and passes it the non-owner
 * activity's context, so both verification screens open the same static picker.
 */
package app.renzheng.click;

import android.view.View;

import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengYeZhuActivity;

public class FeiYeConfirmClickListener implements View.OnClickListener {
    public final RenZhengFeiYeZhuActivity activity;

    public FeiYeConfirmClickListener(RenZhengFeiYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RenZhengYeZhuActivity.showPicker(activity.getActivityContext());
    }
}
