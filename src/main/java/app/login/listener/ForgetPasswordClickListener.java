/*
 * On a click, calls the activity's static requestVerificationCode and passes in the activity; the
 * clicked view itself is not used.
 */
package app.login.listener;

import android.view.View;

import com.valtatra.wz.business.login.activity.ForgetPasswordActivity;

public class ForgetPasswordClickListener implements View.OnClickListener {
    public final ForgetPasswordActivity activity;

    public ForgetPasswordClickListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ForgetPasswordActivity.requestVerificationCode(this.activity);
    }
}
