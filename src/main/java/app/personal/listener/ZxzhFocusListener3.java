package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.ZxzhActivity;

/**
 * 输入框焦点变化监听器，按焦点切换背景
 */
public class ZxzhFocusListener3 implements View.OnFocusChangeListener {
    public final ZxzhActivity activity;

    public ZxzhFocusListener3(ZxzhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Gaining and losing focus each set a fixed background on the agreement layout,
            // marking the active field.
            activity.agreementLayout.setBackgroundResource(2131558696);
        } else {
            activity.agreementLayout.setBackgroundResource(2131558697);
        }
    }
}
