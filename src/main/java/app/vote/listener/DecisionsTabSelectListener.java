package app.vote.listener;

import c.g.a.g.b_2;
import com.valtatra.wz.business.vote.activity.DecisionsActivity;

/**
 * [决策公示Activity] TAB页切换监听器
 */
public class DecisionsTabSelectListener implements b_2 {

    public final DecisionsActivity activity;


    public DecisionsTabSelectListener(DecisionsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void b(int position) {
        // The tab index is used directly as the page index, so tabs and pages must share order.
        // Callback a is left empty.
        activity.viewPager.setCurrentItem(position);
    }

    @Override
    public void a(int position) {

    }
}
