/*
 * Moves the activity's view pager to the tab the user selects, so tapping a tab changes the page.
 */
package app.suggestion.listener;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valtatra.wz.business.suggestion.activity.SuggestionActivity;

public class SuggestionTabListener implements OnTabSelectListener
{
    public final SuggestionActivity activity;

    public SuggestionTabListener(SuggestionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int pos)
    {
        activity.viewPager.setCurrentItem(pos);
    }

    /**
     * Reselecting the current tab is ignored. The pager already shows that page.
     */
    @Override
    public void onTabReselect(int pos)
    {

    }
}
