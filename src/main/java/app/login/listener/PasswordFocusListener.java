/*
 * Focus listener that swaps the background of the activity's codeRow between the focused and
 * normal input images, following the focus state of the view it is attached to.
 */
package app.login.listener;

import android.view.View;

import com.valtatra.wz.business.login.activity.ForgetPasswordActivity;
import com.valtatra.wz.R;

public class PasswordFocusListener implements View.OnFocusChangeListener {

    public final ForgetPasswordActivity activity;

    public PasswordFocusListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        // z is true when the view gains focus and false when it loses it.
        if (z) {
            this.activity.codeRow.setBackgroundResource(R.mipmap.input_focused_bg);
        } else {
            this.activity.codeRow.setBackgroundResource(R.mipmap.input_normal_bg);
        }
    }
}
