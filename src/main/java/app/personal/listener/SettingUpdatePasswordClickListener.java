/*
 * Opens the change-password screen on click, taking the context from SettingActivity's static
 * getNameContext helper.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.SettingActivity;
import com.valtatra.wz.business.personal.activity.UpdatePasswordActivity;

public class SettingUpdatePasswordClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public SettingUpdatePasswordClickListener(SettingActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        UpdatePasswordActivity.start(SettingActivity.getNameContext(activity));
    }
}
