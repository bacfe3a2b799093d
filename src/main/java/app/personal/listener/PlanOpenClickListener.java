/*
 * Opens PersonZanWeiKaiFangActivity from PersonKfzxActivity, passing -1 as the second argument to
 * start().
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.PersonKfzxActivity;
import com.valtatra.wz.business.personal.activity.PersonZanWeiKaiFangActivity;

/**
 * Opens the "not yet available" page.
 */
public class PlanOpenClickListener implements View.OnClickListener {
    public final PersonKfzxActivity activity;

    public PlanOpenClickListener(PersonKfzxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored, so every view using this listener opens the same page.
        PersonZanWeiKaiFangActivity.start(activity, -1);
    }
}
