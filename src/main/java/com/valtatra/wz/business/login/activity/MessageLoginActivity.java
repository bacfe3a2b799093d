/*
 * Shows the message-login layout under a white title bar with an empty title; it wires no views or
 * listeners of its own.
 */
package com.valtatra.wz.business.login.activity;

import android.os.Bundle;

import com.valtatra.wz.R;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

public class MessageLoginActivity extends BaseTitleActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_message_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBackgroundColor(R.color.white);
        setTitle("");
    }
}
