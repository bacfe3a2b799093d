/*
 * Shows the activity's dialog through AppUtils.showDialog when the result-page button is tapped.
 * The dialog must already be set on the activity.
 */
package app.vote.listener;

import android.view.View;

import com.valtatra.wz.business.vote.activity.InvestigationRateActivity;

import app.util.AppUtils;

/**
 * 问卷投票结果页按钮点击监听器
 */
public class InvestigationRateClickListener implements View.OnClickListener {

    public final InvestigationRateActivity activity;

    public InvestigationRateClickListener(InvestigationRateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.showDialog(activity.dialog);
    }
}
