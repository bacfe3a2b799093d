package app.login.listener;

import android.view.View;

import com.valtatra.wz.business.login.activity.AccountRegisterActivity;

public class RegisterThirdFocusListener implements View.OnFocusChangeListener {
    public final AccountRegisterActivity activity;

    public RegisterThirdFocusListener(AccountRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (focused) {
            this.activity.passwordRow.setBackgroundResource(2131558696);
        } else {
            this.activity.passwordRow.setBackgroundResource(2131558697);
        }
    }
}
