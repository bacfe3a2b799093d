package app.suggestion.listener;

import c.g.a.g.b_2;
import com.valtatra.wz.business.suggestion.activity.SuggestionActivity;

/**
 * b(pos) moves the view pager to page pos, and a(pos) is ignored. Tab indices must match page
 * positions.
 */
public class SuggestionTabListener implements b_2
{
    public final SuggestionActivity activity;

    public SuggestionTabListener(SuggestionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void b(int pos)
    {
        activity.viewPager.setCurrentItem(pos);
    }

    @Override
    public void a(int pos)
    {

    }
}
