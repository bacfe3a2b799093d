/*
 * Runs the account-cancellation screen: on creation it shows a non-cancelable agreement dialog,
 * binds the layout views, masks the phone number from the theme config and attaches the focus,
 * text and click listeners. The dialog's confirm button and an agreement screen returning request
 * 0 both set agreed and show the checked image, while cancelling the dialog finishes the activity.
 * Code requests go through the static sendVerificationCode, which shows loading and hands the
 * activity to SendCodeCallback2. The four static helpers close that loading. The countdown timer
 * and task are cleared in cancelTimers, which onDestroy calls before the superclass.
 */
package com.valtatra.wz.business.personal.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.personal.listener.AccountCancelClickListener;
import app.personal.listener.ZxzhFocusListener1;
import app.personal.listener.ZxzhFocusListener3;
import app.personal.listener.ZxzhFocusListener2;
import app.personal.listener.SendCodeCallback2;
import app.personal.listener.ZxzhClickListener;
import app.personal.listener.ZxzhTextWatcher;
import app.ui.dialog2.AgreementDialogCallback;
import app.ui.dialog2.ToggledTextStyleListener;
import app.ui.dialog2.VoteAgreementClickListener;

import app.login.api.LoginApi;
import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.login.model.SendVerificationRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.Timer;
import java.util.TimerTask;

public class ZxzhActivity extends BaseTitleActivity {
    /**
     * Countdown timer and task are owned here and released together by cancelTimers, which nulls
     * them so a later countdown starts from fresh objects.
     */
    public Timer countdownTimer;
    public TimerTask countdownTask;
    public int countdownSeconds;

    public TextView phoneMaskText;
    public EditText codeEdit;
    public Button submitButton;
    public ImageView agreementCheckImage;
    public LinearLayout codeLayout;
    public LinearLayout passwordLayout;
    public RelativeLayout agreementLayout;
    public EditText codeInputEdit;
    public EditText passwordEdit;
    public Button sendCodeButton;
    /**
     * Placeholder used only until onCreate reassigns it from the intent and then from themeConfig.
     */
    public String phoneNumber = "13000000000";
    /**
     * Set to true only by the dialog's onConfirm or by an OK result for request 0. Nothing shown
     * here resets it to false.
     */
    public boolean agreed = false;
    public String passwordText = "";
    public String codeText = "";
    public String titleText;
    public String codeInputText = "";
    /**
     * Stays null when showAgreementDialog runs while the activity is finishing.
     */
    public Dialog agreementDialog = null;
    public Dialog promptDialog;

    /**
     * Each of these four public static helpers only forwards to dismissLoadingDelayed on the given
     * activity, so code outside the class can close the loading shown by sendVerificationCode.
     */
    public static void closeLoading(ZxzhActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static void dismissLoading(ZxzhActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static void stopLoading(ZxzhActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static void endLoading(ZxzhActivity activity) {
        activity.dismissLoadingDelayed();
    }

    // Requests a verification code for the account's phone number
    public static void sendVerificationCode(ZxzhActivity activity) {
        // Loading is shown before the request. enqueue returns at once, and the outcome reaches
        // SendCodeCallback2, which holds this activity.
        activity.showLoading();
        LoginApi api = AppUtils.createApi(LoginApi.class);
        SendVerificationRequestModel model = new SendVerificationRequestModel();
        // Uses the field's value at call time, which onCreate has replaced with the theme config
        // number.
        model.setPhoneNumber(activity.phoneNumber);
        model.setSendType("forget");
        api.sendVerificationCode(model).enqueue(new SendCodeCallback2(activity));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one the agreement row uses. Any other code, or a cancelled result,
        // leaves agreed and the checkbox image unchanged.
        if (resultCode == RESULT_OK && requestCode == 0) {
            agreed = true;
            if (agreed) {
                agreementCheckImage.setImageResource(R.mipmap.check_box_checked);
            } else {
                agreementCheckImage.setImageResource(R.mipmap.check_box_unchecked);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_zxzh;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        setTitle("注销账户");
        titleText = getString(R.string.zxzh_title);
        // The dialog is shown before the views below are bound. Its onConfirm writes
        // agreementCheckImage, which this method assigns before any click can be handled, because
        // clicks are processed only after onCreate returns.
        showAgreementDialog();

        Intent intent = getIntent();
        if (intent != null) {
            phoneNumber = intent.getStringExtra("phoneNumber");
        }
        // A missing extra gives null, so fall back to an empty string.
        if (phoneNumber == null) {
            phoneNumber = "";
        }
        phoneMaskText = findViewById(R.id.tv_phoneMask_2_4_1_zxzh);
        codeEdit = findViewById(R.id.et_code_2_4_1_zxzh);
        submitButton = findViewById(R.id.bt_submit_2_4_1_zxzh);
        codeInputEdit = findViewById(R.id.et_codeInput_2_4_1_zxzh);
        codeLayout = findViewById(R.id.ll_code_2_4_1_zxzh);
        passwordLayout = findViewById(R.id.ll_password_2_4_1_zxzh);
        agreementLayout = findViewById(R.id.rl_agreement_2_4_1_zxzh);
        passwordEdit = findViewById(R.id.et_password_2_4_1_zxzh);
        sendCodeButton = findViewById(R.id.bt_GetCode);
        agreementCheckImage = findViewById(R.id.iv_agreementCheck_2_4_1_zxzh);
        findViewById(R.id.zxzhPanel);

        phoneNumber = themeConfig.getPhoneNumber();
        // Keeps the first three and last four of eleven characters; for example, 12345678901
        // becomes 123****8901. The string needs at least 11 characters, or substring throws
        // StringIndexOutOfBoundsException.
        phoneMaskText.setText(phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11));
        // Each listener receives this activity and can reach its public fields.
        codeInputEdit.setOnFocusChangeListener(new ZxzhFocusListener3(this));
        passwordEdit.setOnFocusChangeListener(new ZxzhFocusListener2(this));
        codeEdit.setOnFocusChangeListener(new ZxzhFocusListener1(this));
        codeEdit.addTextChangedListener(new ZxzhTextWatcher(this));
        submitButton.setOnClickListener(new ZxzhClickListener(this));
        sendCodeButton.setOnClickListener(new AccountCancelClickListener(this));
        // The agreement row opens the agreement, which answers request 0 (see onActivityResult).
        agreementLayout.setOnClickListener(v -> startActivityForResult(new Intent(this, PersonYhzxxyActivity.class), 0));
        submitButton.setClickable(true);
    }

    public void showAgreementDialog() {
        // Cancel closes the whole screen, and confirm records agreement and closes only the
        // dialog.
        AgreementDialogCallback callback = new AgreementDialogCallback() {
            @Override
            public void onCancel(Dialog dialog) {
                finish();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                agreed = true;
                if (agreed) {
                    agreementCheckImage.setImageResource(R.mipmap.check_box_checked);
                } else {
                    agreementCheckImage.setImageResource(R.mipmap.check_box_unchecked);
                }
                AppUtils.dismissDialog(agreementDialog);
            }
        };
        // No dialog is built once the activity is finishing, which leaves agreementDialog null for
        // the show call below.
        agreementDialog = isFinishing() ? null : new Dialog(this, R.style.TransparentDialog);
        if (agreementDialog != null) {
            agreementDialog.requestWindowFeature(1);
            agreementDialog.setContentView(R.layout.dialog_zxzh_agreement);
            // Back and outside taps can't dismiss it, so the user has to leave through one of the
            // two buttons.
            agreementDialog.setCancelable(false);
            Window window = agreementDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            TextView cancelButton = agreementDialog.findViewById(R.id.cancel);
            TextView confirmButton = agreementDialog.findViewById(R.id.confirm);
            TextView title = agreementDialog.findViewById(R.id.tv_tip_2_5_1_vote);
            TextView content = agreementDialog.findViewById(R.id.content_2_5_1_vote);
            title.setText("用户注销协议");
            content.setText("我已阅读并同意《用户注销协议》");
            CheckBox checkBox = agreementDialog.findViewById(R.id.agreementCheck);
            checkBox.setScaleX(1.1F);
            checkBox.setScaleY(1.1F);
            // Ticking the checkbox changes the cancel button's text style through
            // ToggledTextStyleListener.
            checkBox.setOnCheckedChangeListener(new ToggledTextStyleListener(cancelButton));
            // One listener serves both buttons. It gets the callback, the dialog, the checkbox and
            // this activity to decide which callback method applies.
            VoteAgreementClickListener clickListener = new VoteAgreementClickListener(callback, agreementDialog, checkBox, this);
            cancelButton.setOnClickListener(clickListener);
            confirmButton.setOnClickListener(clickListener);
        }
        AppUtils.showDialog(agreementDialog);
    }

    /**
     * Both parts are cancelled separately. A cancelled Timer can't schedule again, which is why
     * the references are nulled.
     */
    public final void cancelTimers() {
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
    public void onDestroy() {
        // Stops pending countdown ticks before the activity is torn down.
        cancelTimers();
        super.onDestroy();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ZxzhActivity.class);
        // A context that isn't an Activity has no task to start into, and Android requires
        // FLAG_ACTIVITY_NEW_TASK in that case.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
