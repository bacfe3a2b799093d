/*
 * Shows a "not logged in" screen whose single login button is handled by NotLoginClickListener,
 * which receives this activity so it can use getContext.
 */
package com.valtatra.wz.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.personal.listener.NotLoginClickListener;

import com.valtatra.wz.R;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

public class NotLoginActivity extends BaseTitleActivity {
    public View loginButton;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK only when started from a context that is not an Activity,
     * because Android needs that flag to start an activity outside an activity stack.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NotLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.paintBlue);
        setTitle("未登录");
        loginButton = findViewById(R.id.btn_login);
        loginButton.setOnClickListener(new NotLoginClickListener(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_not_login;
    }

    /**
     * Static accessor so the click listener can get the activity's context from the activity
     * reference it holds.
     */
    public static Context getContext(NotLoginActivity activity) {
        return activity.getActivityContext();
    }
}
