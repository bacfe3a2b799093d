/*
 * Sends the user from the not-logged-in page to the account login screen, after closing every page
 * that ActivityStack tracks.
 */
package app.personal.listener;

import android.view.View;

import app.activity.ActivityStack;

import com.valtatra.wz.business.login.activity.AccountLoginActivity;
import com.valtatra.wz.business.personal.activity.NotLoginActivity;

/**
 * 未登录逻辑的点击监听
 */
public class NotLoginClickListener implements View.OnClickListener {

    public final NotLoginActivity activity;

    public NotLoginClickListener(NotLoginActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        // 关闭所有打开的页面，跳转去登录页面
        ActivityStack.getInstance().finishAll();
        // The login screen is started with a context from NotLoginActivity's static helper, and
        // this activity is then finished explicitly.
        AccountLoginActivity.start(NotLoginActivity.getContext(activity));
        activity.finish();
    }
}
