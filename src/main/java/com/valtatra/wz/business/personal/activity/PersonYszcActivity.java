/*
 * A mostly static page. The only dynamic content is a version label built from
 * AppEnvironment.versionName. start launches the page from any Context.
 */
package com.valtatra.wz.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.env.AppEnvironment;

import com.valtatra.wz.R;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

/**
 * 隐私政策页面
 */
public class PersonYszcActivity extends BaseTitleActivity {
    public static void start(Context parent) {
        Intent intent = new Intent(parent, PersonYszcActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(parent instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        parent.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.person_yszc_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.deep_blue);
        setTitle("隐私政策");

        TextView versionView = findViewById(R.id.tv_version_name);
        // Example: a versionName of 2.3.1 gives the label "版本:v2.3.1".
        StringBuilder versionBuilder = new StringBuilder("版本:");
        versionBuilder.append("v").append(AppEnvironment.versionName);
        versionView.setText(versionBuilder.toString());
    }
}
