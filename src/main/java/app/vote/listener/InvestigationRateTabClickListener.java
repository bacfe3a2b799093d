/*
 * Switches the survey result page to its result view. A tap shows resultPanel, hides questionPanel
 * and calls showProgress with 0, the same call the result callback makes after adding its
 * fragments.
 */
package app.vote.listener;

import android.view.View;

import com.valtatra.wz.business.vote.activity.InvestigationRateActivity;

/**
 * 投票结果页卡按钮点击监听器
 */
public class InvestigationRateTabClickListener implements View.OnClickListener {

    public final InvestigationRateActivity activity;

    public InvestigationRateTabClickListener(InvestigationRateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resultPanel.setVisibility(View.VISIBLE);
        activity.questionPanel.setVisibility(View.GONE);
        activity.showProgress(0);
    }
}
