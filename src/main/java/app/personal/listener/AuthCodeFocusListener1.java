/*
 * Switches the activity's confirmLayout background to the focused mipmap image when the watched
 * view gains focus, and back to the normal image when it loses focus. The layout is looked up on
 * the activity at each focus change.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.MyAuthorizationCodeActivity;
import com.valtatra.wz.R;

/**
 * 输入框焦点变化监听器，按焦点切换背景
 */
public class AuthCodeFocusListener1 implements View.OnFocusChangeListener {
    public final MyAuthorizationCodeActivity activity;

    public AuthCodeFocusListener1(MyAuthorizationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.confirmLayout.setBackgroundResource(R.mipmap.input_focused_bg);
        } else {
            activity.confirmLayout.setBackgroundResource(R.mipmap.input_normal_bg);
        }
    }
}
