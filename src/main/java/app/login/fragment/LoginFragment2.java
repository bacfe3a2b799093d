/*
 * Shows the phone-number plus SMS-code login screen and holds the state that the rest of the flow
 * reads and writes. Text watchers copy each edit into phoneNumber and verificationCode, and the
 * click handlers use those fields rather than the EditTexts. Tapping send calls
 * sendVerificationCode, which enqueues a LoginApi request and passes the result to
 * SendCodeCallback. That callback starts the Timer countdown, whose state is kept in the public
 * countdown fields here and updated by CountdownTask. The login button validates the fields, saves
 * the number to preferences and hands off to AccountManager.login with an AutoLoginCallback.
 * onDestroyView cancels any countdown that is still running.
 */
package app.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.account.manager.AccountManager;
import app.account.storage.AccountStorage;
import app.account.storage.PrefsStorage;
import app.util.AppUtils;
import app.login.api.LoginApi;
import app.ui.dialog2.UiUtils;
import app.ui.fragment.LazyLoadFragment;

import com.valtatra.wz.R;
import com.valtatra.wz.business.login.activity.AccountRegisterActivity;
import com.valtatra.wz.business.login.activity.ForgetPasswordActivity;
import com.valtatra.wz.business.login.model.SendVerificationModel;
import com.valtatra.wz.business.login.model.SendVerificationRequestModel;

import retrofit2.Call;

import java.util.Timer;
import java.util.TimerTask;

public class LoginFragment2 extends LazyLoadFragment {

    public EditText phoneEditText;

    public EditText codeEditText;

    public LinearLayout phoneLayout;

    public RelativeLayout codeLayout;

    public TextView registerButton;

    public TextView forgetPasswordButton;

    public TextView sendCodeButton;
    public TextView loginButton;

    /**
     * Countdown state shared with SendCodeCallback, which creates and schedules the Timer and
     * task, and CountdownTask, which advances and ends them. Both stay null while no countdown
     * runs.
     */
    public Timer countdownTimer;

    public TimerTask countdownTask;
    /**
     * Counts elapsed ticks from 0 up to 61. CountdownTask resets it to 0 when it passes 60.
     * cancelCountdown does not reset it.
     */
    public int countdownSeconds;

    /**
     * Whatever value this holds when initViews runs is placed in the phone field. After that, the
     * phone watcher overwrites it on every edit.
     */
    public String phoneNumber;
    /**
     * Starts empty, so the login button's emptiness check rejects the attempt until a code has
     * been typed.
     */
    public String verificationCode = "";

    /**
     * Stops and forgets both the Timer and the task. SendCodeCallback relies on the fields being
     * null afterwards so that it builds new ones, because cancelled ones cannot be rescheduled.
     */
    public final void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login2;
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown before the base teardown, so no later tick posts updates to views
        // that belong to a destroyed view hierarchy.
        cancelCountdown();
        super.onDestroyView();
    }

    @Override
    public void initViews(View root, Bundle args) {
        phoneEditText = root.findViewById(R.id.et_phone);
        codeEditText = root.findViewById(R.id.et_code);
        phoneLayout = root.findViewById(R.id.ll_phone);
        codeLayout = root.findViewById(R.id.rl_code);
        registerButton = root.findViewById(R.id.btn_account_register);
        forgetPasswordButton = root.findViewById(R.id.btn_forget_password);
        sendCodeButton = root.findViewById(R.id.btn_send_verification_code);
        loginButton = root.findViewById(R.id.tv_login);

        // TextView.setText(null) shows an empty field. The null check below is needed because
        // length() would throw on a null number. With a preset number, the cursor is placed at its
        // end.
        phoneEditText.setText(phoneNumber);
        if (phoneNumber != null) {
            phoneEditText.setSelection(phoneNumber.length());
        }

        // Each input highlights its surrounding layout only while it has focus.
        phoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    phoneLayout.setBackgroundResource(R.mipmap.input_focused_bg);
                } else {
                    phoneLayout.setBackgroundResource(R.mipmap.input_normal_bg);
                }
            }
        });

        codeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    codeLayout.setBackgroundResource(R.mipmap.input_focused_bg);
                } else {
                    codeLayout.setBackgroundResource(R.mipmap.input_normal_bg);
                }
            }
        });

        phoneEditText.addTextChangedListener(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count , int after){

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after){
                // Keeps the field in step with every edit, including deletions. The send and login
                // handlers read this field.
                phoneNumber = s.toString();
            }
            @Override
            public void afterTextChanged(Editable s){
                // Sending a code is only possible once a full 11-digit number is entered
                if (s.length() == 11) {
                    // The check is on length only, so any 11 characters enable sending. The digit
                    // and format check, isPhoneNumber, happens only when logging in.
                    sendCodeButton.setBackgroundResource(R.mipmap.send_code_normal);
                    sendCodeButton.setClickable(true);
                } else {
                    sendCodeButton.setBackgroundResource(R.drawable.send_code_disabled_bg);
                    sendCodeButton.setClickable(false);
                }
            }
        });

        codeEditText.addTextChangedListener(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count , int after){

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after){
                // Mirrors the code input into verificationCode on every change.
                verificationCode = s.toString();
            }
            @Override
            public void afterTextChanged(Editable s){

            }
        });

        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UiUtils.isClickAllowed()) {
                    return;
                }
                // The request always uses the current phoneNumber field. Sending is reachable only
                // after the watcher has made the button clickable.
                sendVerificationCode(LoginFragment2.this);
            }
        });
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRegisterPage(LoginFragment2.this);
            }
        });

        forgetPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openForgetPasswordPage(LoginFragment2.this);
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: an empty number, then a
                // number that fails isPhoneNumber, then an empty code. Each failure shows its own
                // toast.
                if (TextUtils.isEmpty(phoneNumber)) {
                    AppUtils.showToast("手机号不能为空", null);
                    return;
                } else if (!AppUtils.isPhoneNumber(phoneNumber)) {
                    AppUtils.showToast("请输入正确的手机号", null);
                    return;
                } else if (TextUtils.isEmpty(verificationCode)){
                    AppUtils.showToast("验证码不能为空", null);
                    return;
                }
                AccountStorage accountStorage = AccountStorage.getInstance();
                ((PrefsStorage) accountStorage.storage).edit().putString("input_phone_number", phoneNumber).apply();
                // The progress dialog opened here is expected to be closed by the login callback,
                // which receives this fragment.
                showProgress("正在登录中...");
                AccountManager.getInstance().login(phoneNumber, verificationCode, null, new AutoLoginCallback(LoginFragment2.this));
            }
        });

        // The phone text set earlier in this method was applied before the watcher was attached.
        // The watcher therefore has not run, and the button stays unclickable until the user edits
        // the number, even when a preset 11-digit number is shown.
        sendCodeButton.setClickable(false);
    }

    @Override
    public void loadData() {

    }

    /**
     * Opens a progress dialog and enqueues the send-code request asynchronously. SendCodeCallback
     * later closes the dialog on both success and error, and starts the countdown if the server
     * accepts the request.
     */
    public static void sendVerificationCode(LoginFragment2 fragment) {
        fragment.showProgress("正在请求中");
        LoginApi api = AppUtils.createApi(LoginApi.class);
        SendVerificationRequestModel requestModel = new SendVerificationRequestModel();
        requestModel.setPhoneNumber(fragment.phoneNumber);
        requestModel.setSendType("login");
        Call<SendVerificationModel> call = api.sendVerificationCode(requestModel);
        call.enqueue(new SendCodeCallback(fragment));
    }

    /**
     * Closes the dialog opened by showProgress. The dismiss helpers below all do the same.
     * SendCodeCallback calls this one on a response and dismissLoadingOnSendFailure on an error.
     */
    public static void dismissLoadingOnSendResult(LoginFragment2 fragment) {
        AppUtils.dismissDialog(fragment.progressDialog);
    }

    public static void dismissLoadingOnSendFailure(LoginFragment2 fragment) {
        AppUtils.dismissDialog(fragment.progressDialog);
    }
    public static void openForgetPasswordPage(LoginFragment2 fragment) {
        // Both page openers pass an empty string as the second argument to start.
        ForgetPasswordActivity.start(fragment.getActivity(), "");
    }

    public static void openRegisterPage(LoginFragment2 fragment) {
        AccountRegisterActivity.start(fragment.getActivity(), "");
    }

    public static void dismissLoadingOnLogin(LoginFragment2 fragment) {
        AppUtils.dismissDialog(fragment.progressDialog);
    }

    public static void dismissLoadingOnRegister(LoginFragment2 fragment) {
        AppUtils.dismissDialog(fragment.progressDialog);
    }
}
