/*
 * Back button handler for the investigation dialog: it dismisses the dialog at once and finishes
 * the activity 300 ms later on the main handler.
 */
package app.vote.listener;

import android.view.View;

import app.ui.dialog2.MainHandlerHolder;
import com.valtatra.wz.business.vote.activity.InvestigationRateActivity;
import app.util.AppUtils;

public class InvestigationRateBackClickListener implements View.OnClickListener {
    public final InvestigationRateActivity activity;

    public InvestigationRateBackClickListener(InvestigationRateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The finish is posted first, but the dismiss below still runs before it.
        MainHandlerHolder.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InvestigationRateBackClickListener.this.activity.finish();
            }
        }, 300L);
        AppUtils.dismissDialog(this.activity.dialog);
    }
}
