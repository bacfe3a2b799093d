/*
 * Reacts to a click on the go-to dialog's text. It posts DecisionsGoToRunnable on
 * MainHandlerHolder.handler with a 500 ms delay, then dismisses the binder's current dialog at
 * once, so the dialog closes before the vote screen is started.
 */
package app.vote;

import android.app.Activity;
import android.view.View;

import app.ui.dialog2.MainHandlerHolder;

import app.util.AppUtils;

import com.valtatra.wz.business.vote.model.DecisionsListItemModel;

public class DecisionsDialogClickListener implements View.OnClickListener {
    public final DecisionsBinder binder;
    public final Activity activity;
    public final DecisionsListItemModel model;

    public DecisionsDialogClickListener(DecisionsBinder binder, Activity activity, DecisionsListItemModel model) {
        this.binder = binder;
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        DecisionsGoToRunnable runnable = new DecisionsGoToRunnable(this);
        MainHandlerHolder.handler.postDelayed(runnable, 500L);
        AppUtils.dismissDialog(binder.dialog);
    }
}
