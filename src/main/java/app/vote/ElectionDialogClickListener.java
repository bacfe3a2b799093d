/*
 * Reacts to a click on the election go-to dialog's text. It posts ElectionGoToRunnable on
 * MainHandlerHolder.handler with a 500 ms delay, then dismisses the binder's current dialog at
 * once, so the dialog closes before the election screen is started.
 */
package app.vote;

import android.app.Activity;
import android.view.View;

import app.ui.dialog2.MainHandlerHolder;

import app.util.AppUtils;

import com.valtatra.wz.business.vote.model.ElectionsListItemModel;

public class ElectionDialogClickListener implements View.OnClickListener {
    public final ElectionsBinder binder;
    public final Activity activity;
    public final ElectionsListItemModel model;

    public ElectionDialogClickListener(ElectionsBinder binder, Activity activity, ElectionsListItemModel model) {
        this.binder = binder;
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        ElectionGoToRunnable runnable = new ElectionGoToRunnable(this);
        MainHandlerHolder.handler.postDelayed(runnable, 500L);
        AppUtils.dismissDialog(binder.dialog);
    }
}
