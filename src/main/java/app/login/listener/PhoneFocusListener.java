/*
 * Focus listener that sets the activity's phoneRow to the focused input image while the view has
 * focus, and back to the normal image when focus leaves.
 */
package app.login.listener;

import android.view.View;

import com.valtatra.wz.business.login.activity.ForgetPasswordActivity;
import com.valtatra.wz.R;

public class PhoneFocusListener implements View.OnFocusChangeListener {

    public final ForgetPasswordActivity activity;

    public PhoneFocusListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        if (z) {
            this.activity.phoneRow.setBackgroundResource(R.mipmap.input_focused_bg);
        } else {
            this.activity.phoneRow.setBackgroundResource(R.mipmap.input_normal_bg);
        }
    }
}
