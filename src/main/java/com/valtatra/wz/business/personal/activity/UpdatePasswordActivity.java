/*
 * A password change form with old, new, confirm and code inputs, each given its own focus listener
 * that receives the activity. The confirm input also gets a text watcher. Submission goes through
 * PasswordSubmitListener on the view found by the logoutView id; start opens the screen and
 * refreshPage only calls dismissLoadingDelayed.
 */
package com.valtatra.wz.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.personal.listener.PasswordFocusListener;
import app.personal.listener.PasswordSubmitListener;
import app.personal.listener.PasswordTextWatcher;
import app.personal.listener.UpdatePasswordConfirmFocusListener;
import app.personal.listener.UpdatePasswordNewFocusListener;
import app.personal.listener.UpdatePasswordOldFocusListener;

import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.R;

/**
 * 类的描述: 修改密码
 */

public class UpdatePasswordActivity extends BaseTitleActivity {

    public LinearLayout oldPasswordRow;
    public LinearLayout newPasswordRow;
    public LinearLayout confirmPasswordRow;
    public LinearLayout codeRow;
    public View submitView;

    public TextView sendCodeButton;

    /**
     * Public so the listeners, which each receive the activity, can read and change the inputs.
     */
    public EditText oldPasswordInput;
    public EditText newPasswordInput;
    public EditText confirmPasswordInput;
    public EditText codeInput;

    public String phone = null;
    
    @Override
    public int getLayoutResId() {
        return R.layout.activity_update_password;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        setTitle("修改密码");
        oldPasswordInput = findViewById(R.id.oldPasswordInput);
        //验证码
        sendCodeButton = findViewById(R.id.sendCodeButton);
        newPasswordInput = findViewById(R.id.newPasswordInput);
        confirmPasswordInput = findViewById(R.id.confirmPasswordInput);
        codeInput = findViewById(R.id.codeInput);

        oldPasswordRow = findViewById(R.id.oldPasswordRow);
        newPasswordRow = findViewById(R.id.newPasswordRow);
        confirmPasswordRow = findViewById(R.id.confirmPasswordRow);

        codeRow = findViewById(R.id.codeRow);

        oldPasswordInput.setOnFocusChangeListener(new UpdatePasswordOldFocusListener(this));
        newPasswordInput.setOnFocusChangeListener(new UpdatePasswordNewFocusListener(this));
        confirmPasswordInput.setOnFocusChangeListener(new UpdatePasswordConfirmFocusListener(this));
        // The watcher is added to the confirm input only, so typing in the new-password input does
        // not trigger it.
        confirmPasswordInput.addTextChangedListener(new PasswordTextWatcher(this));
        codeInput.setOnFocusChangeListener(new PasswordFocusListener(this));

        // In this layout the submit view is looked up by the logoutView id.
        submitView = findViewById(R.id.logoutView);
        submitView.setOnClickListener(new PasswordSubmitListener(this));

        // The input held in oldPasswordInput is prefilled with themeConfig's phone number.
        oldPasswordInput.setText(themeConfig.getPhoneNumber());
    }
    
    
    
    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for non-activity contexts, which need it to start an
     * activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UpdatePasswordActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void refreshPage(UpdatePasswordActivity activity) {
        activity.dismissLoadingDelayed();
    }
}
