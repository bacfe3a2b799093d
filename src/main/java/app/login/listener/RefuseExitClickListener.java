/*
 * Exit button on the refusal screen: a click asks ActivityStack to finish every tracked activity,
 * and the constructor argument is not kept.
 */
package app.login.listener;

import android.view.View;

import app.activity.ActivityStack;

import com.valtatra.wz.business.login.activity.UserAgreementRefuseActivity;

public class RefuseExitClickListener implements View.OnClickListener {
    public RefuseExitClickListener(UserAgreementRefuseActivity userAgreementRefuseActivity) {
    }

    @Override
    public void onClick(View view) {
        ActivityStack.getInstance().finishAll();
    }
}
