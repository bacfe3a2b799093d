/*
 * Opens PersonZanWeiKaiFangActivity from PersonKfzxActivity on any click, passing -1 whichever
 * view was clicked.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.PersonKfzxActivity;
import com.valtatra.wz.business.personal.activity.PersonZanWeiKaiFangActivity;

/**
 * 点击打开暂未开放页面
 */
public class PersonKfzxOpenClickListener implements View.OnClickListener {
    public final PersonKfzxActivity activity;

    public PersonKfzxOpenClickListener(PersonKfzxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PersonZanWeiKaiFangActivity.start(activity, -1);
    }
}
