package app.login.listener;

import android.view.View;

import com.valtatra.wz.business.login.activity.ForgetPasswordActivity;

public class PasswordFocusListener implements View.OnFocusChangeListener {

    public final ForgetPasswordActivity activity;

    public PasswordFocusListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        if (z) {
            this.activity.codeRow.setBackgroundResource(2131558696);
        } else {
            this.activity.codeRow.setBackgroundResource(2131558697);
        }
    }
}
