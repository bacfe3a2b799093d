/*
 * Cancel button handler for the investigation dialog: it dismisses the dialog straight away and
 * finishes the activity 300 ms later through the main handler.
 */
package app.vote.listener;

import android.view.View;

import app.ui.dialog2.MainHandlerHolder;
import com.valtatra.wz.business.vote.activity.InvestigationRateActivity;
import app.util.AppUtils;

public class InvestigationRateCancelClickListener implements View.OnClickListener {
    public final InvestigationRateActivity activity;

    public InvestigationRateCancelClickListener(InvestigationRateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The finish is posted before the dismiss call but runs after it.
        MainHandlerHolder.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InvestigationRateCancelClickListener.this.activity.finish();
            }
        }, 300L);
        AppUtils.dismissDialog(this.activity.dialog);
    }
}
