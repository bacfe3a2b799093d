package com.valtatra.wz.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.personal.listener.SecurityClickListener;

import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

/**
 * 类的描述: 账号安全
 */

public class ZhaqActivity extends BaseTitleActivity {

    public View passwordRow;

    @Override
    public int getLayoutResId() {
        return 2131493071;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //titleBar 设置
        titleBar.setBackgroundResource(2131558750);

        setTitle("账号安全");
        passwordRow = findViewById(2131297545);
        // Tapping this row is the only action set on this screen.
        passwordRow.setOnClickListener(new SecurityClickListener(this));
    }


    /**
     * A non-Activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
     */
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
