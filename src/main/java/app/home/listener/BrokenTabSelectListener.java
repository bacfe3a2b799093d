package app.home.listener;

import c.g.a.g.b_2;

import com.valtatra.wz.business.home.activity.BrokenActivity;

public class BrokenTabSelectListener implements b_2 {

    public final BrokenActivity activity;

    public BrokenTabSelectListener(BrokenActivity activity) {
        this.activity = activity;
    }

    /**
     * The position goes straight to the ViewPager, so tab order must match page order.
     */
    @Override
    public void b(int position) {
        activity.viewPager.setCurrentItem(position);
    }

    @Override
    public void a(int position) {

    }
}
