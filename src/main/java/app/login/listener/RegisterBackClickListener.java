/*
 * Back button on the register screen: a click finishes the AccountRegisterActivity given at
 * construction, and nothing else is done.
 */
package app.login.listener;

import android.view.View;

import com.valtatra.wz.business.login.activity.AccountRegisterActivity;

public class RegisterBackClickListener implements View.OnClickListener {
    public final AccountRegisterActivity activity;

    public RegisterBackClickListener(AccountRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
