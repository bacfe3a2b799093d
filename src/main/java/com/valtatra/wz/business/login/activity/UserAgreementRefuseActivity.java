/*
 * Asks the user to confirm refusing the user agreement or to cancel, each button handled by a
 * listener that receives this activity. AccountRegisterActivity opens this screen when its
 * agreement dialog is refused.
 */
package com.valtatra.wz.business.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import app.login.listener.RefuseAgreementClickListener;
import app.login.listener.RefuseExitClickListener;

import com.valtatra.wz.R;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

public class UserAgreementRefuseActivity extends BaseTitleActivity {
    public Class[] flowActivities = new Class[]
        {UserAgreementRefuseActivity.class, UserAgreementActivity.class, AccountRegisterActivity.class, AccountLoginActivity.class};
    public Button confirmButton;
    public Button cancelButton;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_agreement_refuse;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBackgroundColor(R.color.white);
        setTitle("用户协议");
        confirmButton = findViewById(R.id.ua_refuse_confirm);
        cancelButton = findViewById(R.id.ua_refuse_cancel);
        confirmButton.setOnClickListener(new RefuseAgreementClickListener(this));
        cancelButton.setOnClickListener(new RefuseExitClickListener(this));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserAgreementRefuseActivity.class);
        // Non-Activity contexts need FLAG_ACTIVITY_NEW_TASK to start an activity; from an Activity
        // the new screen joins the caller's task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
