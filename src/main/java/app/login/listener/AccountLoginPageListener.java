/*
 * Mirrors ViewPager page changes onto the login activity's tab strip; only page selection is acted
 * on, while the scroll progress and scroll state callbacks stay empty.
 */
package app.login.listener;

import androidx.viewpager.widget.ViewPager;

import com.valtatra.wz.business.login.activity.AccountLoginActivity;

public class AccountLoginPageListener implements ViewPager.OnPageChangeListener {
    /**
     * The activity's tabLayout must already exist when the pager first reports a selection, since
     * onPageSelected uses it directly.
     */
    public final AccountLoginActivity activity;

    public AccountLoginPageListener(AccountLoginActivity accountLoginActivity) {
        this.activity = accountLoginActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab strip on the page the pager shows.
        activity.tabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
