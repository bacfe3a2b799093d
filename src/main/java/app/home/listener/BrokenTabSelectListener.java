/*
 * Does the reverse of the page change listener: selecting a tab moves the activity's view pager to
 * the same index, and reselecting the tab that is already current does nothing.
 */
package app.home.listener;

import com.flyco.tablayout.listener.OnTabSelectListener;

import com.valtatra.wz.business.home.activity.BrokenActivity;

public class BrokenTabSelectListener implements OnTabSelectListener {

    public final BrokenActivity activity;

    public BrokenTabSelectListener(BrokenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        activity.viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
