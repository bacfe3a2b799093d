/*
 * Swaps the background of the settings screen's weixinRow between the focused and normal input
 * images as focus changes on whichever view this is attached to. The view argument itself is not
 * used.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.SettingActivity;
import com.valtatra.wz.R;

/**
 * 根据焦点切换背景
 */
public class AltFocusBackgroundListener implements View.OnFocusChangeListener {

    public final SettingActivity activity;

    public AltFocusBackgroundListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.weixinRow.setBackgroundResource(R.mipmap.input_focused_bg);
        } else {
            activity.weixinRow.setBackgroundResource(R.mipmap.input_normal_bg);
        }
    }
}
