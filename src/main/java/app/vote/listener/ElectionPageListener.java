/*
 * Keeps the election ViewPager in step with the tab strip. Selecting a tab moves the pager to the
 * same index, and reselecting does nothing.
 */
package app.vote.listener;

import com.valtatra.wz.business.vote.activity.ElectionActivity;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 社区选举页卡切换监听器
 */
public class ElectionPageListener implements OnTabSelectListener {

    public final ElectionActivity activity;

    public ElectionPageListener(ElectionActivity activity) {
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
