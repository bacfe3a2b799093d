/*
 * Converts dp to whole pixels from the display density; the overloads without a context use
 * AppEnvironment.context.
 */
package app.util;

import android.content.Context;

import app.env.AppEnvironment;

/**
 * dp to pixel conversion, rounded to the nearest pixel.
 */
public class DensityUtils {
    public static int dp2px(float dp) {
        return dp2px(AppEnvironment.context, dp);
    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 3dp at density 1.5 gives 4.5 + 0.5 = 5.0,
        // cast to 5.
        return (int) (dp * density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }
}
