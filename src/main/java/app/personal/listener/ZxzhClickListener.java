/*
 * Asks ZxzhActivity to send a verification code on click, but only when UiUtils.isClickAllowed
 * permits it. A refused click returns with no effect.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.ZxzhActivity;

import app.ui.dialog2.UiUtils;

/**
 * 获取验证码按钮点击监听器
 */
public class ZxzhClickListener implements View.OnClickListener {
    public final ZxzhActivity activity;

    public ZxzhClickListener(ZxzhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!UiUtils.isClickAllowed()) {
            return;
        }
        ZxzhActivity.sendVerificationCode(activity);
    }
}
