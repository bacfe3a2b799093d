/*
 * Clicking the home settings button starts the settings screen for a result, and request code 1000
 * tags the result that comes back.
 */
package app.home.listener;

import android.view.View;

import com.valtatra.wz.business.home.activity.HomeActivity;
import com.valtatra.wz.business.personal.activity.SettingActivity;

public class HomeSettingClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeSettingClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingActivity.startForResult(HomeActivity.accessContext(activity), 1000);
    }
}
