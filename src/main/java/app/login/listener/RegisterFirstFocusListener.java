package app.login.listener;

import android.view.View;

import com.valtatra.wz.business.login.activity.AccountRegisterActivity;

public class RegisterFirstFocusListener implements View.OnFocusChangeListener {
    public final AccountRegisterActivity activity;

    public RegisterFirstFocusListener(AccountRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (focused) {
            this.activity.phoneRow.setBackgroundResource(2131558696);
        } else {
            this.activity.phoneRow.setBackgroundResource(2131558697);
        }
    }
}
