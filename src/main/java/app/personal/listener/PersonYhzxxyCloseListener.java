/*
 * Finishes the held PersonYhzxxyActivity on any click of the view it is attached to, closing that
 * screen.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.PersonYhzxxyActivity;

/**
 * 关闭按钮点击监听器
 */
public class PersonYhzxxyCloseListener implements View.OnClickListener {
    public final PersonYhzxxyActivity activity;

    public PersonYhzxxyCloseListener(PersonYhzxxyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
