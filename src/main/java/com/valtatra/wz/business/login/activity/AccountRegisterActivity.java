/*
 * Runs the sign-up screen: the user enters a phone number, a verification code and a password
 * typed twice, accepts the user agreement, then submits. onCreate hides the title bar, adds a back
 * icon that finishes the activity, seeds the phone field from the "phoneNumber" extra, and wires a
 * focus listener, text watcher or click listener to each field and button, each given this
 * activity. Those listeners reach the activity's state through its public fields, while the
 * activity keeps the agreement flag and its icon in step and releases the countdown timer and the
 * agreement dialog in onDestroy.
 */
package com.valtatra.wz.business.login.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.login.listener.AccountRegisterWatcher;
import app.login.listener.RegisterBackClickListener;
import app.login.listener.RegisterButtonClickListener;
import app.login.listener.RegisterConfirmPasswordWatcher;
import app.login.listener.RegisterFirstFocusListener;
import app.login.listener.RegisterFormSubmitListener;
import app.login.listener.RegisterFourthFocusListener;
import app.login.listener.RegisterPasswordWatcher;
import app.login.listener.RegisterPhoneWatcher;
import app.login.listener.RegisterSecondFocusListener;
import app.login.listener.RegisterSendCodeListener;
import app.login.listener.RegisterThirdFocusListener;
import app.ui.dialog2.AgreementClickListener;
import app.ui.dialog2.AgreementDialogCallback;
import app.ui.dialog2.CheckBoxClickListener;
import app.ui.dialog2.CheckedTextStyleListener;
import app.env.AppEnvironment;
import app.preferences.PreferenceStore;
import app.util.DensityUtils;
import app.util.StringUtils;
import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.Timer;
import java.util.TimerTask;

public class AccountRegisterActivity extends BaseTitleActivity {
    public LinearLayout phoneRow;
    public EditText phoneInput;
    public ImageView clearPhoneIcon;
    public TextView tipView;
    public LinearLayout codeRow;
    public EditText codeInput;
    public TextView sendCodeView;
    public LinearLayout passwordRow;
    public EditText passwordInput;
    public EditText confirmPasswordInput;
    public RelativeLayout agreementRow;
    public ImageView agreeIcon;
    public View nextView;
    public Button registerButton;

    /**
     * Start empty rather than null; onCreate also turns a missing extra into an empty string
     * before the phone field is filled.
     */
    public String phoneNumber = "";
    public String verificationCode = "";
    public String password = "";
    public String confirmPassword = "";
    /**
     * Starts false; in this class it becomes true only when the agreement dialog is confirmed or a
     * result of RESULT_OK arrives for request code 0, and each change is followed by
     * updateAgreeIcon.
     */
    public boolean agreed = false;
    /**
     * This class never assigns the timer, task or seconds; it only cancels and clears the timer
     * and task in cancelCountdown.
     */
    public Timer countdownTimer;
    public TimerTask countdownTask;
    public int countdownSeconds;
    /**
     * Holds the dialog most recently built by showAgreementDialog, or null; the dialog callbacks
     * dismiss through this field rather than through the dialog they are passed.
     */
    public Dialog agreementDialog = null;

    // Each of these hides the loading indicator of the given activity.
    public static void dismissLoading(AccountRegisterActivity activity) {
        activity.hideLoading();
    }

    public static void hideProgress(AccountRegisterActivity activity) {
        activity.hideLoading();
    }

    public static void stopLoading(AccountRegisterActivity activity) {
        activity.hideLoading();
    }

    public static void endLoading(AccountRegisterActivity activity) {
        activity.hideLoading();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_register;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundColor(Color.parseColor("#ffffff"));
        titleBar.setVisibility(View.GONE);
        ImageView view = new ImageView(this);
        view.setBackgroundResource(R.drawable.ic_white_back);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Left margin of 10 dp, converted to pixels for the current screen density.
        layoutParams.setMargins(DensityUtils.dpToPx(10), 0, 0, 0);
        view.setLayoutParams(layoutParams);
        setLeftTitleView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        if(intent!=null){
            phoneNumber = intent.getStringExtra("phoneNumber");
        }
        // getStringExtra returns null when the extra is absent, and a null here would make
        // phoneNumber.length() below throw.
        if(null==phoneNumber){
            phoneNumber = "";
        }
        phoneInput = findViewById(R.id.reg_phone_input);
        clearPhoneIcon = findViewById(R.id.reg_clear_phone);
        tipView = findViewById(R.id.reg_tip);
        codeInput = findViewById(R.id.reg_code_input);
        sendCodeView = findViewById(R.id.reg_send_code);
        passwordInput = findViewById(R.id.reg_password_input);
        confirmPasswordInput = findViewById(R.id.reg_confirm_password_input);
        phoneRow = findViewById(R.id.reg_phone_row);
        codeRow = findViewById(R.id.reg_code_row);
        passwordRow = findViewById(R.id.reg_password_row);
        agreementRow = findViewById(R.id.reg_agreement_row);
        agreeIcon = findViewById(R.id.reg_agree_icon);
        nextView = findViewById(R.id.reg_next);
        registerButton = findViewById(R.id.reg_register);
        phoneInput.setText(phoneNumber);
        // Places the cursor after the pre-filled number.
        phoneInput.setSelection(phoneNumber.length());
        clearPhoneIcon.setOnClickListener(new RegisterBackClickListener(this));
        phoneInput.setOnFocusChangeListener(new RegisterFirstFocusListener(this));
        passwordInput.setOnFocusChangeListener(new RegisterSecondFocusListener(this));
        confirmPasswordInput.setOnFocusChangeListener(new RegisterThirdFocusListener(this));
        codeInput.setOnFocusChangeListener(new RegisterFourthFocusListener(this));
        phoneInput.addTextChangedListener(new RegisterPhoneWatcher(this));
        codeInput.addTextChangedListener(new AccountRegisterWatcher(this));
        sendCodeView.setOnClickListener(new RegisterSendCodeListener(this));
        passwordInput.addTextChangedListener(new RegisterPasswordWatcher(this));
        confirmPasswordInput.addTextChangedListener(new RegisterConfirmPasswordWatcher(this));
        nextView.setOnClickListener(new RegisterButtonClickListener(this));
        registerButton.setOnClickListener(new RegisterFormSubmitListener(this));
        // Must stay after setOnClickListener above, because attaching a click listener makes a
        // view clickable again; placed here it leaves the send-code view disabled at start.
        sendCodeView.setClickable(false);
        // Draws the unchecked icon, since agreed is still false at this point.
        updateAgreeIcon(agreed);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running countdown so its timer thread does not outlive the activity.
        cancelCountdown();
        // Dismisses the dialog and drops this activity's reference to it.
        if (null != agreementDialog) {
            AppUtils.dismissDialog(agreementDialog);
            agreementDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 together with RESULT_OK counts as acceptance; any other result
        // leaves agreed unchanged.
        if (Activity.RESULT_OK == resultCode && 0 == requestCode) {
            agreed = true;
            updateAgreeIcon(agreed);
        }
    }

    /**
     * Takes the flag as a parameter rather than reading the field, so each caller passes the value
     * it has just set.
     */
    public final void updateAgreeIcon(boolean agreed) {
        if (agreed) {
            agreeIcon.setImageResource(R.drawable.ic_list_checkbox_checked);
        } else {
            agreeIcon.setImageResource(R.drawable.ic_list_checkbox_unchecked);
        }
    }

    public void showAgreementDialog() {
        // Refusing stores false under "user_agreement" in the preference store and opens
        // UserAgreementRefuseActivity before dismissing; confirming sets agreed and refreshes the
        // icon.
        AgreementDialogCallback dialogCallback = new AgreementDialogCallback() {
            @Override
            public void onCancel(Dialog dialog) {
                PreferenceStore.InstanceHolder.INSTANCE.setDefaultBoolean("user_agreement", false);
                UserAgreementRefuseActivity.start(AccountRegisterActivity.this);
                AppUtils.dismissDialog(agreementDialog);
            }

            @Override
            public void onConfirm(Dialog dialog) {
                agreed = true;
                updateAgreeIcon(agreed);
                AppUtils.dismissDialog(agreementDialog);
            }
        };
        Dialog dialog;
        // A finishing activity gets no dialog: agreementDialog is then set to null and that null
        // is what gets passed to the show call.
        if (isFinishing()) {
            dialog = null;
        } else {
            dialog = new Dialog(AccountRegisterActivity.this, R.style.dialog_common);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.content_user_agreement);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            // getWindow may return null, so the transparent background is applied only when a
            // window exists.
            if (null != window) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            TextView refuseReject = dialog.findViewById(R.id.am_refuse_reject);
            TextView version = dialog.findViewById(R.id.update_version);
            TextView accept = dialog.findViewById(R.id.am_accept);
            TextView dialogTitle = dialog.findViewById(R.id.dialog_content_title);
            TextView tip = dialog.findViewById(R.id.update_layout_content_linear);
            LinearLayout checkLayout = dialog.findViewById(R.id.check_layout);
            TextView privacy = dialog.findViewById(R.id.tv_user_privacy);
            // The label is the fixed prefix followed by AppEnvironment.versionName.
            StringBuilder versionText = StringUtils.newBuilder("版本:v");
            versionText.append(AppEnvironment.versionName);
            version.setText(versionText.toString());
            CheckBox checkBox = dialog.findViewById(R.id.agreement_checkbox);
            checkBox.setScaleX((float) 1.1);
            checkBox.setScaleY((float) 1.1);
            checkLayout.setOnClickListener(new CheckBoxClickListener(checkBox));
            checkBox.setOnCheckedChangeListener(new CheckedTextStyleListener(refuseReject));
            // One listener instance is shared by the refuse and accept views; it is given the
            // callback, the dialog, the checkbox and this activity.
            AgreementClickListener auClick = new AgreementClickListener(dialogCallback, dialog, checkBox, this);
            refuseReject.setOnClickListener(auClick);
            accept.setOnClickListener(auClick);
        }
        // Stored before showing so the callbacks and onDestroy can dismiss this same dialog.
        agreementDialog = dialog;
        AppUtils.showDialog(agreementDialog);
    }

    /**
     * Cancels and clears the timer and the task independently; either may be null, and a second
     * call does nothing because both are already null.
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

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK only for non-Activity contexts, which Android requires to start
     * an activity outside an existing task; the number is read back in onCreate.
     */
    public static void start(Context context, String phoneNumber) {
        Intent intent = new Intent(context, AccountRegisterActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("phoneNumber", phoneNumber);
        context.startActivity(intent);
    }
}
