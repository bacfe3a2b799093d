/*
 * Opens ZhaqActivity on click, taking the context from SettingActivity's static getQqContext
 * helper.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.SettingActivity;
import com.valtatra.wz.business.personal.activity.ZhaqActivity;

public class SettingZhaqClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public SettingZhaqClickListener(SettingActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        ZhaqActivity.start(SettingActivity.getQqContext(activity));
    }
}
