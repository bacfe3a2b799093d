/*
 * Opens the nationality list only while isSubmitting is true, which YeZhuNationalItemClickListener
 * sets for every ID type except "居民身份证". Otherwise the click does nothing.
 */
package app.renzheng.click;

import android.view.View;

import com.valtatra.wz.business.renzheng.activity.NationalListSelectActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengYeZhuActivity;

public class YeZhuNationalSelectClickListener implements View.OnClickListener {
    public final RenZhengYeZhuActivity activity;

    public YeZhuNationalSelectClickListener(RenZhengYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isSubmitting) {
            NationalListSelectActivity.start(activity.getActivityContext());
        }
    }
}
