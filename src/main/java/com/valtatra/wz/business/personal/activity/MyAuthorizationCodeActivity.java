/*
 * Lets a signed-in user set or change an authorization code after confirming a text-message code
 * sent to their phone. onCreate masks the phone number, shows or hides the old-code row depending
 * on whether a code already exists, and hands each input and button to its own listener class. The
 * listeners reach the screen through the public fields and the static helpers. sendEditCode starts
 * the request for a verification code and passes the result to SendCodeCallback. Any running
 * countdown Timer and TimerTask are cancelled when the screen is destroyed.
 */
package com.valtatra.wz.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.login.api.LoginApi;
import app.personal.listener.AuthCodeClickListener;
import app.personal.listener.AuthCodeTextWatcher;
import app.personal.listener.ChangeAuthCodeClickListener;
import app.personal.listener.CodeFocusListener;
import app.personal.listener.AuthCodeFocusListener2;
import app.personal.listener.AuthCodeFocusListener1;
import app.personal.listener.AuthCodeFocusListener3;
import app.personal.listener.SendCodeCallback;
import app.personal.listener.AuthCodeFocusListener4;

import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.login.model.SendVerificationRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.Timer;
import java.util.TimerTask;

public class MyAuthorizationCodeActivity extends BaseTitleActivity {
    public EditText oldCodeInput;
    public EditText newCodeInput;
    public EditText confirmCodeInput;
    public EditText repeatCodeInput;
    public EditText verifyCodeInput;
    public TextView phoneText;
    public LinearLayout oldCodeLayout;
    public Button sendCodeButton;
    public Button submitButton;
    public LinearLayout phoneLayout;
    public LinearLayout verifyCodeLayout;
    public LinearLayout confirmLayout;
    public LinearLayout repeatLayout;
    public String phoneNumber = "";
    /**
     * Countdown state for the send-code button; cancelCountdown clears both the Timer and its
     * TimerTask and sets them back to null.
     */
    public int countdownSeconds;
    public Timer countdownTimer;
    public TimerTask countdownTask;

    public String newAuthCodeText;
    public String authCodeText;
    public String verifyText;
    public String pendingCode = "";

    /**
     * Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
     * Activity, such as an application or service context, so the flag is added only in that case.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyAuthorizationCodeActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.paintBlue);
        setTitle("修改授权码");

        Intent intent = getIntent();
        if (intent != null) {
            this.phoneNumber = intent.getStringExtra("phoneNumber");
        }

        // Turns a missing "phoneNumber" extra into an empty string, so phoneNumber is never null
        // after this step.
        StringBuilder sb = new StringBuilder();
        sb.append(this.phoneNumber != null ? this.phoneNumber : "");
        sb.append("");
        this.phoneNumber = sb.toString();

        this.phoneText = findViewById(R.id.tv_phone);
        this.verifyCodeInput = findViewById(R.id.et_verify_code);
        this.phoneLayout = findViewById(R.id.ll_phone);
        this.sendCodeButton = findViewById(R.id.btn_send_code);
        this.oldCodeInput = findViewById(R.id.et_old_code);
        this.oldCodeLayout = findViewById(R.id.oldpass);
        this.newCodeInput = findViewById(R.id.et_confirm_code);
        this.confirmLayout = findViewById(R.id.ll_confirm_layout);
        this.confirmCodeInput = findViewById(R.id.et_repeat_code);
        this.repeatLayout = findViewById(R.id.ll_repeat_layouts);
        this.repeatCodeInput = findViewById(R.id.et_verify_codes);
        this.verifyCodeLayout = findViewById(R.id.layout_verify_code);
        this.submitButton = findViewById(R.id.button_ok);

        // The number from themeConfig replaces the intent value, and sendEditCode later sends
        // whatever phoneNumber holds after this line. The masking below needs at least 11
        // characters: for example "12345678901" is shown as "123****8901", and a shorter string
        // makes substring throw.
        this.phoneNumber = this.themeConfig.getPhoneNumber();
        TextView textView = this.phoneText;
        // show the phone number with the middle digits masked
        textView.setText(this.phoneNumber.substring(0, 3) + "****" + this.phoneNumber.substring(7, 11));

        // An existAuthorize of 1 means a code is already set, so the old-code row is shown and the
        // hint asks for a new code. Any other value hides that row and asks for a first code.
        if (this.themeConfig.getExistAuthorize() == 1) {
            this.oldCodeLayout.setVisibility(View.VISIBLE);
            this.newCodeInput.setHint("请输入新授权码");
        } else {
            this.oldCodeLayout.setVisibility(View.GONE);
            this.newCodeInput.setHint("请输入授权码");
        }

        // Each field gets its own focus listener, built with this activity so it can read and
        // update the other fields. The verify field also gets a text watcher, and the two buttons
        // get the send-code and submit handlers.
        this.oldCodeInput.setOnFocusChangeListener(new CodeFocusListener(this));
        this.newCodeInput.setOnFocusChangeListener(new AuthCodeFocusListener1(this));
        this.confirmCodeInput.setOnFocusChangeListener(new AuthCodeFocusListener2(this));
        this.repeatCodeInput.setOnFocusChangeListener(new AuthCodeFocusListener3(this));
        this.verifyCodeInput.setOnFocusChangeListener(new AuthCodeFocusListener4(this));
        this.verifyCodeInput.addTextChangedListener(new AuthCodeTextWatcher(this));
        this.sendCodeButton.setOnClickListener(new AuthCodeClickListener(this));
        this.submitButton.setOnClickListener(new ChangeAuthCodeClickListener(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_authorization_code;
    }

    @Override
    public void onDestroy() {
        // The countdown is stopped before the base class tears down, so no timer task keeps firing
        // against a destroyed screen.
        cancelCountdown();
        super.onDestroy();
    }

    /**
     * These four static helpers all end up in dismissLoadingDelayed. They take the activity as an
     * argument so listener classes that hold a reference to it can close the loading dialog.
     */
    public static void hideLoadingOnSuccess(MyAuthorizationCodeActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static void hideLoadingOnFailure(MyAuthorizationCodeActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static void hideLoadingOnCancel(MyAuthorizationCodeActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static void hideLoadingOnTimeout(MyAuthorizationCodeActivity activity) {
        activity.dismissLoadingDelayed();
    }

    /**
     * Shows the loading dialog, then sends the current phoneNumber with send type "editCode". The
     * call is queued, so the reply comes later through SendCodeCallback, which is built with this
     * activity.
     */
    public static void sendEditCode(MyAuthorizationCodeActivity activity) {
        activity.showLoading();
        LoginApi loginApi = AppUtils.createApi(LoginApi.class);
        SendVerificationRequestModel body = new SendVerificationRequestModel();
        body.setPhoneNumber(activity.phoneNumber);
        body.setSendType("editCode");
        loginApi.sendVerificationCode(body).enqueue(new SendCodeCallback(activity));
    }

    /**
     * Can be called more than once: after the first call both fields are null, so later calls do
     * nothing.
     */
    public final void cancelCountdown() {
        Timer timer = this.countdownTimer;
        if (timer != null) {
            timer.cancel();
            this.countdownTimer = null;
        }
        TimerTask timerTask = this.countdownTask;
        if (timerTask != null) {
            timerTask.cancel();
            this.countdownTask = null;
        }
    }
}
