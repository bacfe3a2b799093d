package app.login.listener;

import android.view.View;

import com.valtatra.wz.business.login.activity.ForgetPasswordActivity;

public class ForgetPasswordFocusListener implements View.OnFocusChangeListener {
    public final ForgetPasswordActivity activity;

    public ForgetPasswordFocusListener(ForgetPasswordActivity activity) {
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
