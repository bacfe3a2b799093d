/*
 * Shows the support contact details stored on the current account and offers hotline, complaint
 * and feedback entries. onCreate reads the account once from AccountManager and fills the phone
 * and address fields. It then attaches a listener class, each built with this activity, to the
 * three buttons and to the phone field. Dialling goes through the static callPhone, which checks
 * CALL_PHONE and either shows the confirmation dialog or requests the permission through
 * RxPermissions. The dialog's call button then starts ACTION_CALL. onRequestPermissionsResult
 * passes results on to PermissionManager for the requests made through it.
 */
package com.valtatra.wz.business.personal.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.account.manager.AccountManager;
import app.account.model.AccountModel;
import app.personal.listener.PersonKfzxOpenClickListener;
import app.personal.listener.PlanOpenClickListener;
import app.personal.listener.PersonKfzxNumberEditListener;
import app.personal.listener.PersonKfzxNameEditListener;
import app.personal.listener.PersonKfzxPermissionCallback;
import app.ui.dialog2.PermissionManager;

import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.R;

/**
 * 客服中心
 */
public class PersonKfzxActivity extends BaseTitleActivity {
    /**
     * Holds the confirmation dialog currently shown, so both button listeners can dismiss it; each
     * showCallDialog call replaces it.
     */
    public Dialog callDialog;
    public TextView companyPhoneView;
    public TextView companyAddressView;
    public TextView hotlineButton;
    public TextView complaintButton;
    public TextView feedbackButton;
    /**
     * Read once in onCreate; the text fields are not refreshed from it afterwards.
     */
    public AccountModel companyInfo;

    public static void start(Context context) {
        Intent intent = new Intent(context, PersonKfzxActivity.class);
        if (!(context instanceof Activity)) {
            // 上下文不是活动时，设置意图标识
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_person_kfzx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置标题栏背景
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        setTitle("客服中心");
        companyInfo = AccountManager.getInstance().getCurrentAccount();
        hotlineButton = findViewById(R.id.hotlineButton);
        complaintButton = findViewById(R.id.complaintButton);
        feedbackButton = findViewById(R.id.feedbackButton);
        companyPhoneView = findViewById(R.id.companyPhoneView);
        companyAddressView = findViewById(R.id.companyAddressView);
        // A null phone or address is displayed as an empty field.
        companyPhoneView.setText(companyInfo.getCompanyPhone() == null ? "" : companyInfo.getCompanyPhone()+"");
        companyAddressView.setText(companyInfo.getCompanyAddress() == null ? "" : companyInfo.getCompanyAddress()+"");
        // Each listener receives this activity, so it can reach the public fields and the static
        // helpers such as callPhone.
        hotlineButton.setOnClickListener(new PersonKfzxOpenClickListener(this));
        complaintButton.setOnClickListener(new PlanOpenClickListener(this));
        feedbackButton.setOnClickListener(new PersonKfzxNumberEditListener(this));
        companyPhoneView.setOnClickListener(new PersonKfzxNameEditListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes requestCode and grantResults to PermissionManager, so requests made through it
        // receive their outcome.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * CALL_PHONE is checked before dialling. If it is missing, it is requested through RxPermissions, and
     * the number goes to PersonKfzxPermissionCallback.
     */
    public static void callPhone(PersonKfzxActivity activity, String phone) {
        if (AppUtils.checkPermission(activity.getActivityContext(), Manifest.permission.CALL_PHONE)) {
            dialPhone(activity, phone);
        } else {
            new RxPermissions(activity).request(Manifest.permission.CALL_PHONE).subscribe(new PersonKfzxPermissionCallback(activity, phone));
        }
    }

    /**
     * Skips the permission check, so callers must already hold CALL_PHONE; otherwise the
     * ACTION_CALL from the dialog throws SecurityException.
     */
    public static void dialPhone(PersonKfzxActivity activity, String phone) {
        activity.showCallDialog(phone);
    }

    public final void showCallDialog(String phone) {
        View.OnClickListener btnOnClickNegative;
        View.OnClickListener btnOnClickPositive;
        btnOnClickNegative = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AppUtils.dismissDialog(callDialog);
            }
        };
        btnOnClickPositive = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the call starts. Example: phone "800" is dialled
                // as tel:800.
                AppUtils.dismissDialog(callDialog);
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
        };
        // 弹出拨号窗口
        callDialog = AppUtils.createDialog(this, null, phone, "取消", "呼叫", btnOnClickNegative, btnOnClickPositive);
        AppUtils.showDialog(callDialog);
    }

}
