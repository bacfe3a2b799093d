/*
 * Forwards a click on the settings action to SettingActivity.submitSettings for the activity given
 * at construction; the clicked view is not used.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.SettingActivity;

/**
 * 设置个人信息
 */
public class SettingActionClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public SettingActionClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SettingActivity.submitSettings(activity);
    }
}
