/*
 * start puts the caller's title under the "title" extra; onCreate reads it back for the title bar
 * and wires the confirm button to open MyAuthorizationCodeActivity.
 */
package com.valtatra.wz.business.renzheng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.activity.MyAuthorizationCodeActivity;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

/**
 * Prompt shown when an action needs the digital authorization code and the account has none
 * yet: the title is the caller's screen, the confirm button goes to setting the code.
 */
public class NotSqmmTiShiActivity extends BaseTitleActivity {

    public View confirmButton;

    public static void start(Context parent, String title) {
        Intent intent = new Intent(parent, NotSqmmTiShiActivity.class);
        intent.putExtra("title", title);
        // Starting an activity from a non-Activity context, such as an application context, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(parent instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        parent.startActivity(intent);
    }

    /**
     * Alias of start with the same arguments.
     */
    public static void startActivity(Context parent, String title) {
        start(parent, title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.not_sqmm_tishi;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleBackgroundColor(R.color.colorPrimary);
        // A missing extra gives a null title; the key must match the one start writes.
        setTitle(getIntent().getStringExtra("title"));

        confirmButton = findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 去设置授权密码
                MyAuthorizationCodeActivity.start(NotSqmmTiShiActivity.this);
                // Closing the prompt means Back from the code screen does not return here.
                finish();
            }
        });
    }
}
