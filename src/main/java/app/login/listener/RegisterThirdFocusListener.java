/*
 * Focus listener that switches the register activity's passwordRow between the focused and normal
 * input backgrounds as focus enters and leaves the watched view.
 */
package app.login.listener;

import android.view.View;

import com.valtatra.wz.business.login.activity.AccountRegisterActivity;
import com.valtatra.wz.R;

public class RegisterThirdFocusListener implements View.OnFocusChangeListener {
    public final AccountRegisterActivity activity;

    public RegisterThirdFocusListener(AccountRegisterActivity activity) {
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
