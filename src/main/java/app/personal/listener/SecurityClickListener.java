/*
 * Click handler that opens the ZxzhActivity screen, using the context that
 * ZhaqActivity.getContextOf returns for the given activity.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.ZhaqActivity;
import com.valtatra.wz.business.personal.activity.ZxzhActivity;

public class SecurityClickListener implements View.OnClickListener{
    public final ZhaqActivity activity;
    public SecurityClickListener(ZhaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ZxzhActivity.start(ZhaqActivity.getContextOf(activity));
    }
}
