/*
 * Static UI helpers: dp-to-pixel conversion from display density, click throttling through one
 * shared timestamp, and delayed focusing of an EditText with the soft keyboard.
 */
package app.ui.dialog2;

import android.content.Context;
import android.content.res.Resources;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.env.AppEnvironment;

/**
 * .describe ： 项目常用的 Ui 工具
 */

public final class UiUtils {

    /**
     * Read once at class load, so AppEnvironment.context must be set before UiUtils is first
     * touched.
     */
    public final static Resources resources = AppEnvironment.context.getResources();

    public static int dp2px(float dpValue) {
        final float scale = resources.getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results; for example, 10.3 dp at density
        // 2.0 gives 20.6 + 0.5 = 21.1, so 21 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dpToPx(float dpValue) {
        return dp2px(dpValue);
    }


    /**.describe ︰ 最后一次点击的时间*/
    public static long lastActionTime;
    /**.describe ︰ 双次点击的间隔时间，单位毫秒*/
    private static final long actionOffset = 2000;
    /**.describe ︰ 长按间隔时间，单位毫秒*/
    private static final long longActionOffset = 5000;

    /**.describe ︰ 判断是否可以处理 长按 事件*/
    public static boolean isLongClickAllowed() {
        long now = System.currentTimeMillis();
        boolean b = (now - lastActionTime) >= longActionOffset;
        lastActionTime = now;
        return b;
    }

    /**.describe ︰ 判断是否可以点击*/
    public static boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        // Both checks share lastActionTime and update it even when refusing, so each tap restarts
        // the window: taps at 0, 1500 and 3000 ms give allowed, refused, refused.
        boolean b = (now - lastActionTime) >= actionOffset;
        lastActionTime = now;
        return b;
    }


    public static void focusEditText(final EditText editText) {
        Runnable runnable = () -> {
            if (editText == null) {
                return;
            }
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.selectAll();
            editText.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) AppEnvironment.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.showSoftInput(editText, 0);
            }
        };
        // Runs on the main thread after 800 ms; a null EditText makes the task do nothing.
        MainHandlerHolder.handler.postDelayed(runnable, 500 + 300);
    }

}
