/*
 * Keeps the segment tab bar in step with the ViewPager: when a page becomes selected, the tab at
 * the same index is highlighted.
 */
package app.vote.listener;

import androidx.viewpager.widget.ViewPager;

import com.valtatra.wz.business.vote.activity.DecisionsActivity;

/**
 * 决策公示页面变更监听器
 */
public class DecisionsPageChangeListener implements ViewPager.OnPageChangeListener {

    public final DecisionsActivity activity;


    public DecisionsPageChangeListener(DecisionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.segmentTabLayout.setCurrentTab(position);
    }

    /**
     * Scroll progress and scroll state are ignored; only the final page selection moves the tab.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
