package app.login.listener;

import android.view.View;

import com.valtatra.wz.business.login.activity.ForgetPasswordActivity;

public class ForgetPasswordConfirmFocusListener implements View.OnFocusChangeListener {
    public final ForgetPasswordActivity activity;

    public ForgetPasswordConfirmFocusListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (focused) {
            this.activity.confirmRow.setBackgroundResource(2131558696);
        } else {
            this.activity.confirmRow.setBackgroundResource(2131558697);
        }
    }
}
