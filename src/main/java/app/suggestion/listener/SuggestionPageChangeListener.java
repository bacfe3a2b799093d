/*
 * Moves the tab strip to match the page when the user swipes the activity's view pager.
 */
package app.suggestion.listener;

import androidx.viewpager.widget.ViewPager;

import com.valtatra.wz.business.suggestion.activity.SuggestionActivity;

public class SuggestionPageChangeListener extends ViewPager.SimpleOnPageChangeListener
{
    public final SuggestionActivity activity;

    public SuggestionPageChangeListener(SuggestionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position)
    {
        // The pager position is passed through unchanged, so pages and tabs must be in the same
        // order.
        activity.tabLayout.setCurrentTab(position);
    }
}
