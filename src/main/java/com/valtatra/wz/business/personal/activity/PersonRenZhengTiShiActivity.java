/*
 * Shows a prompt page with one confirm button. Its click goes to PersonRenZhengTiShiClickListener,
 * which receives this activity. start launches the page from any Context.
 */
package com.valtatra.wz.business.personal.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.personal.listener.PersonRenZhengTiShiClickListener;

import com.valtatra.wz.R;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

public class PersonRenZhengTiShiActivity extends BaseTitleActivity {

    public View confirmButton;

    public Dialog dialog = null; //窗口对象

    public static void start(Context parent) {
        Intent intent = new Intent(parent, PersonRenZhengTiShiActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(parent instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        parent.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.person_renzheng_tishi;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title bar takes a color resource here rather than the image background other pages
        // use.
        setTitleBackgroundColor(R.color.colorPrimary);
        setTitle("我的认证");

        confirmButton = findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(new PersonRenZhengTiShiClickListener(this));
    }
}
