package app.login.listener;

import android.view.View;

import com.valtatra.wz.business.login.activity.ForgetPasswordActivity;

public class PhoneFocusListener implements View.OnFocusChangeListener {

    public final ForgetPasswordActivity activity;

    public PhoneFocusListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        if (z) {
            this.activity.phoneRow.setBackgroundResource(2131558696);
        } else {
            this.activity.phoneRow.setBackgroundResource(2131558697);
        }
    }
}
