/*
 * Item click handler for the investigation dialog: it closes the dialog at once and, 300 ms later
 * on the main handler, asks the activity to show progress for the position fixed at construction.
 */
package app.vote.listener;

import android.view.View;

import app.ui.dialog2.MainHandlerHolder;
import com.valtatra.wz.business.vote.activity.InvestigationRateActivity;
import app.util.AppUtils;

public class InvestigationRateItemClickListener implements View.OnClickListener {
    public final InvestigationRateActivity activity;
    /**
     * Captured per listener, so each item's listener reports its own position.
     */
    public final int position;

    public InvestigationRateItemClickListener(InvestigationRateActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MainHandlerHolder.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InvestigationRateItemClickListener.this.activity.showProgress(InvestigationRateItemClickListener.this.position);
            }
        }, 300L);
        AppUtils.dismissDialog(this.activity.dialog);
    }
}
