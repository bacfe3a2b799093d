/*
 * Runs the forgot-password screen: four input fields, a send-code view and a login link, each
 * wired in onCreate to a focus listener, text watcher or click listener that receives this
 * activity. The phone field is seeded from the "phoneNumber" extra, and the public fields hold the
 * entered values and the countdown state that those listeners can reach. requestVerificationCode
 * posts a send request of type "forget" for the stored number asynchronously, and onDestroy
 * cancels any running countdown.
 */
package com.valtatra.wz.business.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.login.api.LoginApi;
import app.login.listener.ForgetPasswordAccountWatcher;
import app.login.listener.ForgetPasswordClickListener;
import app.login.listener.ForgetPasswordCodeWatcher;
import app.login.listener.ForgetPasswordConfirmFocusListener;
import app.login.listener.ForgetPasswordFocusListener;
import app.login.listener.ForgetPasswordPasswordWatcher;
import app.login.listener.ForgetPasswordPhoneWatcher;
import app.login.listener.ForgetPasswordSubmitListener;
import app.login.listener.PasswordFocusListener;
import app.login.listener.PhoneFocusListener;
import app.login.listener.SendCodeCallback2;
import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.login.model.SendVerificationRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 忘记密码
 */

public class ForgetPasswordActivity extends BaseTitleActivity {
    public TextView titleView;
    public LinearLayout phoneRow;
    public LinearLayout codeRow;
    public LinearLayout passwordRow;
    public RelativeLayout confirmRow;
    public EditText phoneInput;
    public EditText newPasswordInput;
    public EditText codeInput;
    public EditText confirmPasswordInput;
    public TextView sendCodeView;
    public TextView loginLink;

    /**
     * Start empty; onCreate replaces a missing extra with an empty string so phoneNumber is not
     * null when the phone field is filled.
     */
    public String phoneNumber = "";
    public String verificationCode = "";
    public String password = "";
    public String confirmPassword = "";

    /**
     * Not assigned anywhere in this class; cancelCountdown only cancels and clears the timer and
     * task.
     */
    public Timer countdownTimer;
    public TimerTask countdownTask;
    public int countdownSeconds;

    // Each of these hides the loading indicator of the given activity.
    public static void dismissLoading(ForgetPasswordActivity activity) {
        activity.hideLoading();
    }

    public static void hideProgress(ForgetPasswordActivity activity) {
        activity.hideLoading();
    }

    public static void stopLoading(ForgetPasswordActivity activity) {
        activity.hideLoading();
    }

    public static void endLoading(ForgetPasswordActivity activity) {
        activity.hideLoading();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forget_pass;
    }

    @Override
    public void onDestroy() {
        // Stops any running countdown so its timer thread does not outlive the activity.
        cancelCountdown();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBackgroundColor(R.color.white);
        setTitle("忘记密码");
        titleBar.setBackgroundResource(R.drawable.shape_title_bg);
        Intent intent = getIntent();
        if(intent!=null){
            phoneNumber = intent.getStringExtra("phoneNumber");
        }
        // getStringExtra gives null when the extra is missing; without this, phoneNumber.length()
        // below would throw.
        if(null==phoneNumber){
            phoneNumber = "";
        }
        titleView = findViewById(R.id.reg_tip);
        phoneRow = findViewById(R.id.forget_pass_row_1);
        codeRow = findViewById(R.id.forget_pass_row_2);
        passwordRow = findViewById(R.id.forget_pass_row_3);
        confirmRow = findViewById(R.id.forget_pass_row_4);
        phoneInput = findViewById(R.id.reg_phone_input);
        newPasswordInput = findViewById(R.id.reg_code_input);
        sendCodeView = findViewById(R.id.reg_send_code);
        codeInput = findViewById(R.id.reg_password_input);
        confirmPasswordInput = findViewById(R.id.reg_confirm_password_input);
        loginLink = findViewById(R.id.forget_pass_login);
        phoneInput.setText(phoneNumber);
        phoneInput.setSelection(phoneNumber.length());
        phoneInput.setOnFocusChangeListener(new PhoneFocusListener(this));
        codeInput.setOnFocusChangeListener(new PasswordFocusListener(this));
        confirmPasswordInput.setOnFocusChangeListener(new ForgetPasswordFocusListener(this));
        newPasswordInput.setOnFocusChangeListener(new ForgetPasswordConfirmFocusListener(this));
        phoneInput.addTextChangedListener(new ForgetPasswordPhoneWatcher(this));
        newPasswordInput.addTextChangedListener(new ForgetPasswordCodeWatcher(this));
        sendCodeView.setOnClickListener(new ForgetPasswordClickListener(this));
        codeInput.addTextChangedListener(new ForgetPasswordPasswordWatcher(this));
        confirmPasswordInput.addTextChangedListener(new ForgetPasswordAccountWatcher(this));
        loginLink.setOnClickListener(new ForgetPasswordSubmitListener(this));
        // Must follow setOnClickListener above, since attaching a click listener makes a view
        // clickable; placed here, the send-code view starts disabled.
        sendCodeView.setClickable(false);
    }


    /**
     * Sends activity.phoneNumber, not the phone input's current text, so that field must already
     * hold the number. The call is queued with enqueue and returns at once; nothing in this method
     * hides the loading indicator shown on its first line, and the response goes to
     * SendCodeCallback2 along with this activity.
     */
    public static void requestVerificationCode(ForgetPasswordActivity activity) {
        activity.showLoading();
        LoginApi loginService = (LoginApi) AppUtils.createService(LoginApi.class);
        SendVerificationRequestModel model = new SendVerificationRequestModel();
        model.setPhoneNumber(activity.phoneNumber);
        model.setSendType("forget");
        loginService.sendVerificationCode(model).enqueue(new SendCodeCallback2(activity));
    }


    /**
     * Either field may be null; each is cancelled and cleared separately, so repeated calls do
     * nothing further.
     */
    public final void cancelCountdown() {
        if (null != countdownTimer) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (null != countdownTask) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    public static void start(Context context, String phoneNumber) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        // Non-Activity contexts need FLAG_ACTIVITY_NEW_TASK to start an activity; from an Activity
        // the new screen joins the caller's task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("phoneNumber", phoneNumber);
        context.startActivity(intent);
    }
}
