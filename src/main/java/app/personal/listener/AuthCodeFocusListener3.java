/*
 * Switches the activity's verifyCodeLayout background between the focused and normal drawable
 * resources as the watched view gains or loses focus. It uses drawables, not the mipmap images the
 * other authorization-code listeners use.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.MyAuthorizationCodeActivity;
import com.valtatra.wz.R;

/**
 * 输入框焦点变化监听器，按焦点切换背景
 */
public class AuthCodeFocusListener3 implements View.OnFocusChangeListener {
    public final MyAuthorizationCodeActivity activity;

    public AuthCodeFocusListener3(MyAuthorizationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.verifyCodeLayout.setBackgroundResource(R.drawable.input_box_focused_bg);
        } else {
            activity.verifyCodeLayout.setBackgroundResource(R.drawable.input_box_normal_bg);
        }
    }
}
