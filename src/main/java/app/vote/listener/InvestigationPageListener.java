package app.vote.listener;

import com.valtatra.wz.business.vote.activity.InvestigationActivity;

import c.g.a.g.b_2;

/**
 * 民意调查页卡切换监听器
 */
public class InvestigationPageListener implements b_2 {

    public final InvestigationActivity activity;

    public InvestigationPageListener(InvestigationActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is done here; only b reacts.
     */
    @Override
    public void a(int position) {

    }

    /**
     * The tab position is used as the page index directly.
     */
    @Override
    public void b(int position) {
        activity.viewPager.setCurrentItem(position);
    }
}
