/*
 * Click handler that only dismisses the investigation activity's dialog. Unlike the back, cancel
 * and dismiss handlers, it leaves the activity open and posts nothing.
 */
package app.vote.listener;

import android.view.View;

import com.valtatra.wz.business.vote.activity.InvestigationRateActivity;
import app.util.AppUtils;

public class InvestigationRateClickListener2 implements View.OnClickListener {
    public final InvestigationRateActivity activity;

    public InvestigationRateClickListener2(InvestigationRateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.dismissDialog(this.activity.dialog);
    }
}
