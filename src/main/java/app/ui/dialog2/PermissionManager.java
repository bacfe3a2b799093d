/*
 * Requests runtime permissions through a shared instance and reports the outcome to one
 * PermissionCallback. requestPermissions stores the callback, then either calls onGranted at once
 * or asks the system with request code 100. The host activity or fragment must forward its result
 * to onRequestPermissionsResult to finish the round. Each request overwrites the callback field,
 * so only the latest caller is answered.
 */
package app.ui.dialog2;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * .describe : 权限处理
 */

public class PermissionManager {

    public static PermissionManager instance;

    public PermissionCallback callback;

    public interface PermissionCallback {

        void onGranted();

        void onDenied();
    }

    public PermissionManager() {
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    public static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    public static final String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    public static final String[] storagePermissionsLite = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    public static final String[] phonePermissions = new String[]{
            Manifest.permission.CALL_PHONE,
    };

    public void requestPermissions(Activity activity, String[] needPermissionsAndroid6, PermissionCallback callback) {
        this.callback = callback;
        // Below API 23 permissions are granted at install, so success is reported without any
        // check.
        if (Build.VERSION.SDK_INT < 23) {
            callback.onGranted();
            return;
        }

        // Only the count of missing permissions matters: if any is missing, the whole input array
        // is requested, granted ones included. For example, coarse granted and fine missing gives
        // a list of one and a request for both. An empty array reports success.
        List<String> requestList = new ArrayList<>();
        for (int i = 0; i < needPermissionsAndroid6.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, needPermissionsAndroid6[i]) != PackageManager.PERMISSION_GRANTED) {
                requestList.add(needPermissionsAndroid6[i]);
            }
        }
        if (requestList.size() > 0) {
            ActivityCompat.requestPermissions(activity, needPermissionsAndroid6, 100);
        } else {
            callback.onGranted();
        }
    }

    public void requestPermissions(Fragment fragment, Activity activity, String[] needPermissionsAndroid6, PermissionCallback callback) {
        this.callback = callback;
        if (Build.VERSION.SDK_INT < 23) {
            callback.onGranted();
            return;
        }

        List<String> requestList = new ArrayList<>();
        for (int i = 0; i < needPermissionsAndroid6.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, needPermissionsAndroid6[i]) != PackageManager.PERMISSION_GRANTED) {
                requestList.add(needPermissionsAndroid6[i]);
            }
        }
        if (requestList.size() > 0) {
            // The fragment receives the system result in its own onRequestPermissionsResult; the
            // activity serves only for the permission check.
            fragment.requestPermissions(needPermissionsAndroid6, 100);
        } else {
            callback.onGranted();
        }
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (100 == requestCode) {
            // callback must already have been stored by requestPermissions; otherwise the calls
            // below fail on null.
            boolean denial = grantResults.length == 0;

            // One -1 (PERMISSION_DENIED) makes the whole request denied; an empty result array
            // counts as denied.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == -1) {
                    denial = true;
                }
            }
            if (!denial) {// permission granted
                callback.onGranted();
            } else {// permission denied
                callback.onDenied();
            }
        }
    }
}
