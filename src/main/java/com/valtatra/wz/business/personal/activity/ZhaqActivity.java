/*
 * An account security screen with one wired row whose clicks go to SecurityClickListener, which
 * receives the activity. start opens the screen, adding FLAG_ACTIVITY_NEW_TASK when the context is
 * not an activity, and getContextOf exposes getActivityContext to outside helpers.
 */
package com.valtatra.wz.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.personal.listener.SecurityClickListener;

import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.R;

/**
 * 类的描述: 账号安全
 */

public class ZhaqActivity extends BaseTitleActivity {

    public View passwordRow;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_zhaq;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //titleBar 设置
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);

        setTitle("账号安全");
        passwordRow = findViewById(R.id.passwordRow);
        // The row is the only view given a listener here; its click handling lives in
        // SecurityClickListener.
        passwordRow.setOnClickListener(new SecurityClickListener(this));
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, ZhaqActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static Context getContextOf(ZhaqActivity activity) {
        return activity.getActivityContext();
    }
}
