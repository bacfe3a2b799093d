/*
 * Switches the activity's passwordLayout background between the focused and normal drawable
 * resources as the watched view gains or loses focus. It uses drawables rather than mipmap images.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.ZxzhActivity;
import com.valtatra.wz.R;

/**
 * 输入框焦点变化监听器，按焦点切换背景
 */
public class ZxzhFocusListener2 implements View.OnFocusChangeListener {
    public final ZxzhActivity activity;

    public ZxzhFocusListener2(ZxzhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.passwordLayout.setBackgroundResource(R.drawable.input_box_focused_bg);
        } else {
            activity.passwordLayout.setBackgroundResource(R.drawable.input_box_normal_bg);
        }
    }
}
