/*
 * Dismiss handler for the investigation dialog that behaves like the cancel handler: the dialog
 * closes at once and the activity finishes 300 ms later on the main handler.
 */
package app.vote.listener;

import android.view.View;

import app.ui.dialog2.MainHandlerHolder;
import com.valtatra.wz.business.vote.activity.InvestigationRateActivity;
import app.util.AppUtils;

public class InvestigationRateDismissClickListener implements View.OnClickListener {
    public final InvestigationRateActivity activity;

    public InvestigationRateDismissClickListener(InvestigationRateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The delayed finish runs after the dismiss below.
        MainHandlerHolder.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InvestigationRateDismissClickListener.this.activity.finish();
            }
        }, 300L);
        AppUtils.dismissDialog(this.activity.dialog);
    }
}
