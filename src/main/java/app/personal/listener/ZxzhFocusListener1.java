/*
 * Switches the activity's codeLayout background to the focused mipmap image when the watched view
 * gains focus, and back to the normal image when it loses focus.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.ZxzhActivity;
import com.valtatra.wz.R;

/**
 * 输入框焦点变化监听器，按焦点切换背景
 */
public class ZxzhFocusListener1 implements View.OnFocusChangeListener {
    public final ZxzhActivity activity;

    public ZxzhFocusListener1(ZxzhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.codeLayout.setBackgroundResource(R.mipmap.input_focused_bg);
        } else {
            activity.codeLayout.setBackgroundResource(R.mipmap.input_normal_bg);
        }
    }
}
