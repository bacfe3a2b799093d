package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.SettingActivity;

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
        // Switches the QQ row between two backgrounds as focus is gained or lost; the weixin row
        // uses the same pair.
        if (hasFocus) {
            activity.qqRow.setBackgroundResource(2131558696);
        } else {
            activity.qqRow.setBackgroundResource(2131558697);
        }
    }
}
