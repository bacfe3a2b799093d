package app.login.listener;

import android.view.View;

import com.valtatra.wz.business.login.activity.AccountRegisterActivity;

public class RegisterFourthFocusListener implements View.OnFocusChangeListener {
    public final AccountRegisterActivity activity;

    public RegisterFourthFocusListener(AccountRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (focused) {
            this.activity.agreementRow.setBackgroundResource(2131558696);
        } else {
            this.activity.agreementRow.setBackgroundResource(2131558697);
        }
    }
}
