/*
 * Keeps the segment tab strip in step with the view pager: when the user swipes to a page, the tab
 * at the same index becomes the current tab.
 */
package app.home.listener;

import androidx.viewpager.widget.ViewPager;

import com.valtatra.wz.business.home.activity.BrokenActivity;

public class BrokenPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final BrokenActivity activity;

    public BrokenPageChangeListener(BrokenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.segmentTabLayout.setCurrentTab(position);
    }
}
