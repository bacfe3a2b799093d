/*
 * Shows the focused input image on the forgot-password activity's passwordRow while the watched
 * view has focus, and puts back the normal image when focus leaves it.
 */
package app.login.listener;

import android.view.View;

import com.valtatra.wz.business.login.activity.ForgetPasswordActivity;
import com.valtatra.wz.R;

public class ForgetPasswordFocusListener implements View.OnFocusChangeListener {
    public final ForgetPasswordActivity activity;

    public ForgetPasswordFocusListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (focused) {
            this.activity.passwordRow.setBackgroundResource(R.mipmap.input_focused_bg);
        } else {
            this.activity.passwordRow.setBackgroundResource(R.mipmap.input_normal_bg);
        }
    }
}
