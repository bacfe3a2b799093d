/*
 * Two-page pager: position 0 shows OwnerDecisionsFragment, and any other position shows
 * DecisionsListFragment. Live pages are tracked by position in the fragments list, which
 * instantiateItem fills and destroyItem clears.
 */
package app.vote.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.suggestion.DecisionsListFragment;
import app.suggestion.OwnerDecisionsFragment;

import java.util.ArrayList;
import java.util.List;

public class DecisionsTabAdapter extends FragmentPagerAdapter {

    // pages currently instantiated, indexed by position
    public List<Fragment> fragments = new ArrayList<>();

    public DecisionsTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pads with nulls so that set(position) never overruns. For example, position 1 on an
        // empty list adds two slots.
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
        // Called only when FragmentPagerAdapter has no existing fragment for the position.
        if (position == 0) {
            return new OwnerDecisionsFragment();
        }else {
            return new DecisionsListFragment();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        // Clears the slot after the pager destroys the page, so the list holds only live pages.
        fragments.set(position, null);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
