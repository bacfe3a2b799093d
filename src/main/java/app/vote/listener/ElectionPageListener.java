package app.vote.listener;

import com.valtatra.wz.business.vote.activity.ElectionActivity;

import c.g.a.g.b_2;

/**
 * 社区选举页卡切换监听器
 */
public class ElectionPageListener implements b_2 {

    public final ElectionActivity activity;

    public ElectionPageListener(ElectionActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is done here; only b reacts.
     */
    @Override
    public void a(int position) {

    }

    /**
     * The tab position is used as the page index directly.
     */
    @Override
    public void b(int position) {
        activity.viewPager.setCurrentItem(position);
    }
}
