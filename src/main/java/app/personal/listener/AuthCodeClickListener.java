/*
 * Forwards a tap on the authorization-code screen to MyAuthorizationCodeActivity.sendEditCode,
 * passing the activity it was built with.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.MyAuthorizationCodeActivity;

import app.ui.dialog2.UiUtils;

/**
 * 点击后调用 sendEditCode，过滤过快的重复点击
 */
public class AuthCodeClickListener implements View.OnClickListener {
    public final MyAuthorizationCodeActivity activity;

    public AuthCodeClickListener(MyAuthorizationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When UiUtils.isClickAllowed refuses, the tap is dropped with no feedback.
        if (!UiUtils.isClickAllowed()) {
            return;
        }
        MyAuthorizationCodeActivity.sendEditCode(activity);
    }
}
