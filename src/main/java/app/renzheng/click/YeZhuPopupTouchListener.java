/*
 * Dismisses the owner screen's popup on any touch of its content and returns true, so the touch is
 * consumed there.
 */
package app.renzheng.click;

import android.view.MotionEvent;
import android.view.View;

import com.valtatra.wz.business.renzheng.activity.RenZhengYeZhuActivity;

public class YeZhuPopupTouchListener  implements View.OnTouchListener {
    public final RenZhengYeZhuActivity activity;

    public YeZhuPopupTouchListener(RenZhengYeZhuActivity activity) {
       this.activity = activity;
    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.popupWindow.dismiss();
        return true;
    }
}
