package app.vote.listener;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valtatra.wz.business.vote.activity.DecisionsActivity;

/**
 * [决策公示Activity] TAB页切换监听器
 */
public class DecisionsTabSelectListener implements OnTabSelectListener {

    public final DecisionsActivity activity;


    public DecisionsTabSelectListener(DecisionsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onTabSelect(int position) {
        // The tab index is used directly as the page index, so tabs and pages must share order.
        // onTabReselect is left empty.
        activity.viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
