/*
 * Two-page pager: position 0 shows ElectionListFragment, and any other position shows
 * ElectionsListFragment, the paged election list. Pages are tracked by position in the fragments
 * list while the pager holds them.
 */
package app.vote.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.suggestion.ElectionListFragment;
import app.suggestion.ElectionsListFragment;

import java.util.ArrayList;
import java.util.List;

public class OwnerDecisionsTabAdapter extends FragmentPagerAdapter {

    // pages currently instantiated, indexed by position
    public List<Fragment> fragments = new ArrayList<>();

public OwnerDecisionsTabAdapter(FragmentManager fm) {
        super(fm);
        }

@Override
public Object instantiateItem(ViewGroup container, int position) {
        // Pads with nulls so that set(position) stays in range. For example, an empty list with
        // position 1 gains two slots.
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
        // Invoked only when the pager has no fragment yet for the position.
        if (position == 0) {
        return new ElectionListFragment();
        }else {
        return new ElectionsListFragment();
        }
        }

@Override
public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        while (fragments.size() <= position) {
        fragments.add(null);
        }
        // Nulled once the pager destroys the page, so the list keeps only live pages.
        fragments.set(position, null);
        }

@Override
public int getCount() {
        return 2;
        }
}
