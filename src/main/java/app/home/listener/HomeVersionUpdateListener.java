/*
 * Holds the version model for the update dialog. downloadNewVersion starts the APK download from
 * the model's version URL through the activity, then dismisses the activity's update dialog.
 */
package app.home.listener;

import app.ui.dialog2.PermissionDenialHandler;
import app.util.AppUtils;

import com.valtatra.wz.business.home.activity.HomeActivity;
import com.valtatra.wz.business.home.model.VersionModel;

public class HomeVersionUpdateListener implements PermissionDenialHandler.DenialCallback {

    public final HomeActivity activity;
    public final VersionModel model;

    public HomeVersionUpdateListener(HomeActivity activity, VersionModel model) {
        this.activity = activity;
        this.model = model;
    }

    /**
     * The download is started before the dialog is dismissed, and the URL is passed on without any
     * check.
     */
    public void downloadNewVersion() {
        HomeActivity.accessDownloadApk(activity, model.getNowVersionUrl());
        AppUtils.dismissDialog(activity.updateDialog);
    }
}
