/*
 * Exit button on the agreement screen: a click has ActivityStack finish every tracked activity,
 * and the constructor argument is not stored.
 */
package app.login.listener;

import android.view.View;

import app.activity.ActivityStack;

import com.valtatra.wz.business.login.activity.UserAgreementActivity;

public class UserAgreementExitListener implements View.OnClickListener {
    public UserAgreementExitListener(UserAgreementActivity userAgreementActivity) {
    }

    @Override
    public void onClick(View view) {
        ActivityStack.getInstance().finishAll();
    }
}
