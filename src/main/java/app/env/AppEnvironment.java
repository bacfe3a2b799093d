/*
 * Process-wide static settings filled in once by init from a Context: screen width, status bar
 * height, version name, and the external cache and image directory paths. Every field keeps its
 * default until init runs. Callers such as ImagePickFragment, which builds photo paths from
 * imageDir, therefore depend on init having been called first.
 */
package app.env;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.DisplayMetrics;

public class AppEnvironment {
    public static Context context;
    public static Application application;
    public static int statusBarHeight;
    public static int screenWidth;
    public static String imageDir;//图片缓存文件路径
    public static String versionName;
    public static String cacheDir;

    public static void init(Context context) {
        AppEnvironment.context = context;
        DisplayMetrics metrics = context.getResources()
                .getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        float density = metrics.density;
        int densityDpi = metrics.densityDpi;
        float scaledDensity = metrics.scaledDensity;
        // The status bar height is looked up as the platform dimen resource; if the identifier is
        // not found (0), the height is set to 0.
        int resourceId = AppEnvironment.context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        statusBarHeight = (resourceId > 0) ? context.getResources()
                .getDimensionPixelSize(resourceId) : 0;
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Built as external storage root + "/" + packageName + "/cache/". The imageDir value below
        // ends with "/", so file names can be appended directly.
        cacheDir = Environment.getExternalStorageDirectory() + "/" + context.getApplicationInfo().packageName + "/cache/";
        imageDir = cacheDir + "/image/";

    }
}
