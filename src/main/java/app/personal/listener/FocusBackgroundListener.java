/*
 * Swaps SettingActivity's name-row background between a focused and a normal image as its view
 * gains or loses focus.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.SettingActivity;
import com.valtatra.wz.R;

/**
 * Switches the name row background depending on focus.
 */
public class FocusBackgroundListener implements View.OnFocusChangeListener {
    public final SettingActivity activity;

    public FocusBackgroundListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.nameRow.setBackgroundResource(R.mipmap.input_focused_bg);
        } else {
            activity.nameRow.setBackgroundResource(R.mipmap.input_normal_bg);
        }
    }
}
