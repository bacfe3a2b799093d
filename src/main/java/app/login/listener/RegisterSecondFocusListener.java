/*
 * Focus listener that gives the register activity's codeRow the focused input image while the
 * watched view has focus, and the normal image otherwise.
 */
package app.login.listener;

import android.view.View;

import com.valtatra.wz.business.login.activity.AccountRegisterActivity;
import com.valtatra.wz.R;

public class RegisterSecondFocusListener implements View.OnFocusChangeListener {
    public final AccountRegisterActivity activity;

    public RegisterSecondFocusListener(AccountRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (focused) {
            this.activity.codeRow.setBackgroundResource(R.mipmap.input_focused_bg);
        } else {
            this.activity.codeRow.setBackgroundResource(R.mipmap.input_normal_bg);
        }
    }
}
