package app.vote.listener;

import androidx.viewpager.widget.ViewPager;

import com.valtatra.wz.business.vote.activity.ElectionActivity;

/**
 * 社区选举页面变更监听器
 */
public class PageChangeListener2 implements ViewPager.OnPageChangeListener {

    public final ElectionActivity activity;

    public PageChangeListener2(ElectionActivity activity) {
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
