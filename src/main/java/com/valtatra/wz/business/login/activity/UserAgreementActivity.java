/*
 * Shows the user agreement and privacy policy with the app version, and offers accept and refuse
 * buttons whose listeners receive this activity. Leaving by the title bar's back arrow or the
 * hardware back key does not just close this screen: both call ActivityStack.finishAll.
 */
package com.valtatra.wz.business.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.activity.ActivityStack;
import app.env.AppEnvironment;
import app.login.listener.UserAgreementAcceptListener;
import app.login.listener.UserAgreementExitListener;
import app.util.StringUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

public class UserAgreementActivity extends BaseTitleActivity {
    public Button agreeButton;
    public Button refuseButton;

    /**
     * Launched for a result, so the caller gets onActivityResult with requestCode;
     * AccountRegisterActivity treats RESULT_OK with code 0 as acceptance. requestType travels as
     * an int extra.
     */
    public static void startForResult(Context context, int requestCode, int requestType) {
        Intent intent = new Intent(context, UserAgreementActivity.class);
        intent.putExtra("requestType", requestType);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBackgroundColor(R.color.white);
        setTitle("用户协议与隐私政策");
        titleBar.getLeftArrow().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishAll();
            }
        });
        agreeButton = findViewById(R.id.ua_accept);
        refuseButton = findViewById(R.id.ua_refuse);
        TextView version = findViewById(R.id.update_version);
        // The version label is the fixed prefix followed by AppEnvironment.versionName.
        StringBuilder versionText = StringUtils.newBuilder("版本:v");
        versionText.append(AppEnvironment.versionName);
        version.setText(versionText.toString());
        agreeButton.setOnClickListener(new UserAgreementAcceptListener(this));
        refuseButton.setOnClickListener(new UserAgreementExitListener(this));

        Intent intent = this.getIntent();
        intent.getIntExtra("requestType", 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false after finishAll so the back key is not passed on to the default handling,
        // which would only finish this one activity.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            ActivityStack.getInstance().finishAll();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
