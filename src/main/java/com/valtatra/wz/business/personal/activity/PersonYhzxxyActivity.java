/*
 * Shows an agreement page with confirm and cancel buttons. Each button is wired to its own
 * listener, which receives this activity. The class has no start helper, so callers build their
 * own intent.
 */
package com.valtatra.wz.business.personal.activity;

import android.os.Bundle;
import android.widget.Button;

import app.personal.listener.AgreementConfirmListener;
import app.personal.listener.PersonYhzxxyCloseListener;

import com.valtatra.wz.R;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

/**
 * 账户注销协议
 */
public class PersonYhzxxyActivity extends BaseTitleActivity {
    public Button confirmButton;
    public Button cancelButton;

    @Override
    public int getLayoutResId() {
        return R.layout.person_yhzxxy_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleBackgroundColor(R.color.colorPrimary);
        // The title is fixed and does not depend on any launch extra.
        setTitle("安居宝账户注销协议");

        confirmButton = findViewById(R.id.btn_confirm);
        cancelButton = findViewById(R.id.btn_cancel);
        // The listener objects hold this activity, so whatever they do happens on this screen.
        confirmButton.setOnClickListener(new AgreementConfirmListener(this));
        cancelButton.setOnClickListener(new PersonYhzxxyCloseListener(this));
    }
}
