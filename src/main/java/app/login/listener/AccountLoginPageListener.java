package app.login.listener;

import androidx.viewpager.widget.ViewPager;

import com.valtatra.wz.business.login.activity.AccountLoginActivity;

public class AccountLoginPageListener implements ViewPager.OnPageChangeListener {
    public AccountLoginPageListener(AccountLoginActivity accountLoginActivity) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
