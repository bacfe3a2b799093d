package app.vote.listener;

import androidx.viewpager.widget.ViewPager;

import com.valtatra.wz.business.vote.activity.InvestigationActivity;

/**
 * 民意调查页面变更监听器
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final InvestigationActivity activity;

    public PageChangeListener(InvestigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab bar in step with swipes; the tab listener moves the pager the other way.
        activity.tabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
