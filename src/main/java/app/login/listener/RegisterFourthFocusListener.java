/*
 * Focus listener that swaps the register activity's agreementRow between the focused and normal
 * input images as the watched view gains or loses focus.
 */
package app.login.listener;

import android.view.View;

import com.valtatra.wz.business.login.activity.AccountRegisterActivity;
import com.valtatra.wz.R;

public class RegisterFourthFocusListener implements View.OnFocusChangeListener {
    public final AccountRegisterActivity activity;

    public RegisterFourthFocusListener(AccountRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (focused) {
            this.activity.agreementRow.setBackgroundResource(R.mipmap.input_focused_bg);
        } else {
            this.activity.agreementRow.setBackgroundResource(R.mipmap.input_normal_bg);
        }
    }
}
