/*
 * Fragment-state pager adapter over a fragment list supplied by the caller, with optional page
 * titles. The page count comes from the fragment list, and the titles are copied into a list of
 * the adapter's own. destroyItem is overridden with an empty body, so the superclass's page
 * removal does not run.
 */
package login.pager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager适配
 */

public class TabPagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {
    public List<String> titles = new ArrayList<>();
    public List<T> fragments;

    public TabPagerAdapter(FragmentManager fragmentManager, List<T> fragments, List<String> titleList) {
        super(fragmentManager);
        this.fragments = fragments;
        // A null title list leaves titles empty, so getPageTitle returns null for every page.
        if (titleList != null) {
            titles.addAll(titleList);
        }
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null && !titles.isEmpty()) {
            return titles.get(position);
        }
        return null;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object item) {
    }

}
