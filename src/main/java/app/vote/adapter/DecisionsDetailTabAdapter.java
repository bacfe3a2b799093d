/*
 * Supplies a two-page pager whose pages both search with the same detail id and title. Page 0 is
 * an InvestigationListFragment and page 1 is an InvestigationRateListFragment. instantiateItem and
 * destroyItem keep the fragments list in step with the pages the pager currently holds, so outside
 * code can reach a live page by its position.
 */
package app.vote.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.suggestion.InvestigationListFragment;
import app.suggestion.InvestigationRateListFragment;

import java.util.ArrayList;
import java.util.List;

public class DecisionsDetailTabAdapter extends FragmentPagerAdapter {

    // pages currently instantiated, indexed by position
    public List<Fragment> fragments = new ArrayList<>();
    public String detailId;
    public String detailTitle;

    public DecisionsDetailTabAdapter(FragmentManager fm, String detailId, String detailTitle) {
        super(fm);
        this.detailId = detailId;
        this.detailTitle = detailTitle;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pads the list with nulls so that set(position) cannot go out of range. For example, an
        // empty list with position 1 gains two null slots.
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        Object object = super.instantiateItem(container, position);
        if (object instanceof Fragment) {
            fragments.set(position, (Fragment) object);
        }
        return object;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the position yet. Any
        // position other than 0 gets the rate list.
        if (position == 0) {
            InvestigationListFragment investigationListFragment = new InvestigationListFragment();
            investigationListFragment.searchKeyword = detailId;
            investigationListFragment.searchStatus = detailTitle;
            return investigationListFragment;
        }else {
            InvestigationRateListFragment investigationListFragment = new InvestigationRateListFragment();
            investigationListFragment.searchKeyword = detailId;
            investigationListFragment.searchStatus = detailTitle;
            return investigationListFragment;

        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Uses the same padding as instantiateItem, then clears the slot so the list holds no page
        // the pager has destroyed.
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        fragments.set(position, null);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
