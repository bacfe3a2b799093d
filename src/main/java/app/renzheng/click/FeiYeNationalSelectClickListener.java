/*
 * Opens the nationality list only while stateFlag is true, which FeiYeNationalItemClickListener
 * sets for every ID type except "居民身份证". Otherwise the click does nothing.
 */
package app.renzheng.click;

import android.view.View;

import com.valtatra.wz.business.renzheng.activity.NationalListSelectActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;

public class FeiYeNationalSelectClickListener implements View.OnClickListener {
    public final RenZhengFeiYeZhuActivity activity;

    public FeiYeNationalSelectClickListener(RenZhengFeiYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.stateFlag) {
            NationalListSelectActivity.start(activity.getActivityContext());
        }
    }
}
