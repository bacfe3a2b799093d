/*
 * Reacts to the result of permission request code 100 and steers the home screen's update flow.
 * When every entry is granted, it asks the HomeVersionUpdateListener behind callback to download
 * the new version. On denial it either offers a dialog that opens the app's system settings page
 * or exits, or, when canOpenSettings is false, exits the app straight away. The dialog is kept in
 * a field so a repeated denial reuses it. callback must be a HomeVersionUpdateListener, since each
 * path that uses it casts it to that class.
 */
package app.ui.dialog2;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.home.listener.HomeVersionUpdateListener;
import com.valtatra.wz.business.home.activity.HomeActivity;
import com.valtatra.wz.R;
import app.util.AppUtils;

public class PermissionDenialHandler {

    public static PermissionDenialHandler instance;

    public DenialCallback callback;

    public AlertDialog dialog;

    public interface DenialCallback {

    }

    public PermissionDenialHandler() {
    }

    static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    static final String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    static final String[] storagePermissionsLite = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    static final String[] phonePermissions = new String[]{
            Manifest.permission.CALL_PHONE,
    };


    public static boolean canOpenSettings = true;

    public void onRequestPermissionsResult(final Activity activity, int requestCode,
                                           int[] grantResults) {
        // Other request codes are ignored entirely.
        if (100 == requestCode) {
            boolean denial = grantResults.length == 0;

            // -1 is PackageManager.PERMISSION_DENIED; one denied entry is enough. An empty result
            // array counts as denied.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == -1) {
                    denial = true;
                }
            }
            if (denial) {// permission denied
                if (canOpenSettings) {
                    // With a finishing activity nothing happens: no dialog, no exit and no
                    // download.
                    if (!activity.isFinishing()) {
                        // The package name is read now so the settings button can build its URI
                        // later, as "package:" followed by this app's package name.
                        final String packageName = activity.getPackageName();
                        // An existing dialog is shown again; both buttons and cancelling null it,
                        // so the next denial builds one for the current activity.
                        if (dialog == null) {
                            dialog = (new AlertDialog.Builder(activity))
                                    .setMessage(R.string.permission_denial_hint)
                                    .setPositiveButton(R.string.confirm, (arg01, arg1) -> {
                                        if (dialog != null) {
                                            dialog.cancel();
                                            dialog = null;
                                        }
                                        // The settings page is opened from the activity captured
                                        // when the dialog was built.
                                        Uri uri = Uri.parse("package:" + packageName);
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                        activity.startActivity(intent);
                                    })
                                    .setNegativeButton(R.string.cancel, (arg0, arg1) -> {
                                        if (dialog != null) {
                                            dialog.cancel();
                                            dialog = null;
                                        }
                                        // Refusing exits the app through AppUtils with the
                                        // listener's activity, then finishes that activity.
                                        HomeVersionUpdateListener homeListener = (HomeVersionUpdateListener) callback;
                                        AppUtils.exitApp(HomeActivity.accessContext(homeListener.activity));
                                        homeListener.activity.finish();
                                    })
                                    .setOnCancelListener(d -> {
                                        // Dialog.cancel() in the buttons also fires this listener
                                        // after the field has been cleared; the identity check
                                        // keeps such a stale call from clearing a newer dialog.
                                        if (dialog == d) {
                                            dialog = null;
                                        }
                                    })
                                    .create();
                        }
                        dialog.show();
                    }
                } else {
                    // Without permission to open settings, a denial exits at once and shows no
                    // explanation.
                    HomeVersionUpdateListener homeListener = (HomeVersionUpdateListener) callback;
                    AppUtils.exitApp(HomeActivity.accessContext(homeListener.activity));
                    homeListener.activity.finish();
                }
            } else {
                // Granted: the update flow continues by downloading the new version.
                HomeVersionUpdateListener homeListener = (HomeVersionUpdateListener) callback;
                homeListener.downloadNewVersion();
            }
        }
    }
}
