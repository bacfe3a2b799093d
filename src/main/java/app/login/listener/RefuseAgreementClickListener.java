/*
 * After the user refuses the agreement and taps this button, it opens the home screen with the
 * flag true. Half a second later it finishes the activities listed in the refusing activity's
 * flowActivities.
 */
package app.login.listener;

import android.view.View;

import app.activity.ActivityStack;
import app.ui.dialog2.MainHandlerHolder;

import com.valtatra.wz.business.home.activity.HomeActivity;
import com.valtatra.wz.business.login.activity.UserAgreementRefuseActivity;

public class RefuseAgreementClickListener implements View.OnClickListener {
    public final UserAgreementRefuseActivity activity;

    public RefuseAgreementClickListener(UserAgreementRefuseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 跳转到主页
        HomeActivity.start(view.getContext(), true);

        // 延迟关闭页面
        Runnable finishAction = new Runnable() {
            @Override
            public void run() {
                ActivityStack.getInstance().finishActivities(activity.flowActivities);
            }
        };
        // With the 500 ms delay, the flow's screens close after the home screen has been launched;
        // flowActivities is read when the runnable fires, not at click time.
        MainHandlerHolder.handler.postDelayed(finishAction, 500);
    }
}
