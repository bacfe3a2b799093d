/*
 * Swaps the background of the settings screen's qqRow between the focused and normal input images
 * as focus changes on whichever view this is attached to. The view argument itself is not used.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.SettingActivity;
import com.valtatra.wz.R;

/**
 * 根据焦点切换背景
 */
public class FocusBackgroundListener2 implements View.OnFocusChangeListener {

    public final SettingActivity activity;

    public FocusBackgroundListener2(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.qqRow.setBackgroundResource(R.mipmap.input_focused_bg);
        } else {
            activity.qqRow.setBackgroundResource(R.mipmap.input_normal_bg);
        }
    }
}
