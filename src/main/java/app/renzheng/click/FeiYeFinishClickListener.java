/*
 * Closes the non-owner verification activity when the bound view is clicked, with no check or
 * confirmation before finishing.
 */
package app.renzheng.click;

import android.view.View;

import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;

public class FeiYeFinishClickListener  implements View.OnClickListener {
    public final RenZhengFeiYeZhuActivity activity;

    public FeiYeFinishClickListener(RenZhengFeiYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
