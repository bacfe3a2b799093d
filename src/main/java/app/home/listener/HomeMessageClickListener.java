/*
 * Handles a click on the home message button. When HomeActivity.accessThemeConfig returns null,
 * the user is sent to the not-logged-in screen instead of the message list.
 */
package app.home.listener;

import android.view.View;

import com.valtatra.wz.business.home.activity.HomeActivity;
import com.valtatra.wz.business.message.activity.MessageActivity;
import com.valtatra.wz.business.personal.activity.NotLoginActivity;

/**
 * 消息按钮点击监听
 */
public class HomeMessageClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeMessageClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (HomeActivity.accessThemeConfig(activity) == null) {
            // This screen is started from the clicked view's context, while the message screen
            // below uses the activity context.
            NotLoginActivity.start(view.getContext());
        } else {
            MessageActivity.start(activity.getActivityContext());
        }
    }
}
