/*
 * Swaps the background of the activity's confirmRow between the focused and normal input images as
 * the watched view gains or loses focus, so the row shows which input is active.
 */
package app.login.listener;

import android.view.View;

import com.valtatra.wz.business.login.activity.ForgetPasswordActivity;
import com.valtatra.wz.R;

public class ForgetPasswordConfirmFocusListener implements View.OnFocusChangeListener {
    public final ForgetPasswordActivity activity;

    public ForgetPasswordConfirmFocusListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (focused) {
            this.activity.confirmRow.setBackgroundResource(R.mipmap.input_focused_bg);
        } else {
            this.activity.confirmRow.setBackgroundResource(R.mipmap.input_normal_bg);
        }
    }
}
