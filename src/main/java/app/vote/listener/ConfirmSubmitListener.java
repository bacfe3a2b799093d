/*
 * Click handler that makes the investigation activity submit its results and then dismisses that
 * activity's dialog; the submit call runs first, within the same click.
 */
package app.vote.listener;

import android.view.View;

import com.valtatra.wz.business.vote.activity.InvestigationRateActivity;
import app.util.AppUtils;

public class ConfirmSubmitListener implements View.OnClickListener {
    public final InvestigationRateActivity activity;

    public ConfirmSubmitListener(InvestigationRateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.submitResults();
        AppUtils.dismissDialog(this.activity.dialog);
    }
}
