/*
 * Binds eight hotline text views and lets the user call the number shown in the one they tap.
 * Every tap first goes through PermissionManager with its phone permission set. When permission is
 * granted, the tapped view's text becomes the number passed to callPhone. callPhone checks
 * CALL_PHONE again and either opens the confirmation dialog or asks for the permission through
 * RxPermissions with PersonKfryListRefreshConsumer. The dialog's call button starts an ACTION_CALL
 * intent, which Android allows only while CALL_PHONE is held. onRequestPermissionsResult passes
 * results on to PermissionManager, which started the first request.
 */
package com.valtatra.wz.business.personal.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.personal.listener.PersonKfryListRefreshConsumer;
import app.ui.dialog2.PermissionManager;

import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.R;

public class PersonKfryListActivity extends BaseTitleActivity implements View.OnClickListener {
    /**
     * Holds the confirmation dialog currently shown, so both button listeners can dismiss it; each
     * showCallDialog call replaces it.
     */
    public Dialog callDialog;
    public TextView hotlineView1, hotlineView2, hotlineView3, hotlineView4, hotlineView5, hotlineView6, hotlineView7, hotlineView8;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_person_kfry_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置标题栏背景
        setTitleBackgroundColor(R.color.title_bar_color);
        setTitle("客服");
        hotlineView1 = findViewById(R.id.hotlineView1);
        hotlineView2 = findViewById(R.id.hotlineView2);
        hotlineView3 = findViewById(R.id.hotlineView3);
        hotlineView4 = findViewById(R.id.hotlineView4);
        hotlineView5 = findViewById(R.id.hotlineView5);
        hotlineView6 = findViewById(R.id.hotlineView6);
        hotlineView7 = findViewById(R.id.hotlineView7);
        hotlineView8 = findViewById(R.id.hotlineView8);
        hotlineView1.setOnClickListener(this);
        hotlineView2.setOnClickListener(this);
        hotlineView3.setOnClickListener(this);
        hotlineView4.setOnClickListener(this);
        hotlineView5.setOnClickListener(this);
        hotlineView6.setOnClickListener(this);
        hotlineView7.setOnClickListener(this);
        hotlineView8.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All eight views registered in onCreate are TextViews, so this check passes for each of
        // them.
        if (v instanceof TextView) {
            PermissionManager.getInstance().requestPermissions(this,
                    PermissionManager.phonePermissions,
                    new PermissionManager.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // The number dialled is whatever text the tapped view shows when
                            // permission is granted.
                            String lxdh = ((TextView) v).getText().toString();
                            callPhone(PersonKfryListActivity.this, lxdh);

                        }

                        @Override
                        public void onDenied() {

                        }
                    });

        }
    }

    /**
     * Static and given the activity explicitly, so callback classes such as
     * PersonKfryListRefreshConsumer can call it with only the activity.
     */
    public static void callPhone(PersonKfryListActivity activity, String phone) {
        // CALL_PHONE is checked again before dialling. If it is missing, it is requested through
        // RxPermissions, and the number is handed to PersonKfryListRefreshConsumer.
        if (AppUtils.checkPermission(activity.getActivityContext(), Manifest.permission.CALL_PHONE)) {
            dialPhone(activity, phone);
        } else {
            new RxPermissions(activity).request(Manifest.permission.CALL_PHONE).subscribe(new PersonKfryListRefreshConsumer(activity, phone));
        }
    }

    public static void dialPhone(PersonKfryListActivity activity, String phone) {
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
                AppUtils.dismissDialog(callDialog);
                // Example: phone "12345" becomes the URI tel:12345. ACTION_CALL places that call
                // directly rather than just opening the dialer.
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
        };
        // The number itself is the dialog message, with 取消 on the negative button and 呼叫 on the
        // positive one.
        callDialog = AppUtils.createDialog(this, null, phone, "取消", "呼叫", btnOnClickNegative, btnOnClickPositive);
        AppUtils.showDialog(callDialog);
    }

    // 权限回调函数
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes requestCode and grantResults to PermissionManager, which started the request in
        // onClick.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults);

    }
}
