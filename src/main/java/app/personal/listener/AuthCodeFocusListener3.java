package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.MyAuthorizationCodeActivity;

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
        // The verify-code layout uses a different resource pair from the other fields, swapped the
        // same way on focus.
        if (hasFocus) {
            activity.verifyCodeLayout.setBackgroundResource(2131230817);
        } else {
            activity.verifyCodeLayout.setBackgroundResource(2131230816);
        }
    }
}
