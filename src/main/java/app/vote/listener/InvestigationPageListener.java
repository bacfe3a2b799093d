/*
 * Keeps the survey ViewPager on the page that matches the chosen tab. Selecting tab n sets the
 * pager to item n, and reselecting the current tab does nothing.
 */
package app.vote.listener;

import com.valtatra.wz.business.vote.activity.InvestigationActivity;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 民意调查页卡切换监听器
 */
public class InvestigationPageListener implements OnTabSelectListener {

    public final InvestigationActivity activity;

    public InvestigationPageListener(InvestigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTabSelect(int position) {
        activity.viewPager.setCurrentItem(position);
    }
}
