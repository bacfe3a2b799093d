/*
 * Pager adapter over a fixed list of fragments, with optional tab titles taken from titles by
 * position.
 */
package app.adapter;

import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    public List<? extends Fragment> fragments;

    public String[] titles;

    public TabFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        // A null list is replaced by an empty one, giving a count of 0.
        if (fragments != null) {
            this.fragments = fragments;
        } else {
            this.fragments = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {

        if (fragments == null) {
            return 0;
        }
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {

        // No range check here; this relies on the pager asking only for positions below getCount.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional: with two titles, position 2 gets null rather than an exception.
        if (titles == null || titles.length <= position) {
            return null;
        } else {
            return titles[position];
        }
    }
}
