package login.pager;

import a.l.a.h_2;
import a.l.a.o;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager适配
 */

public class TabPagerAdapter<T extends Fragment> extends o {
    public List<String> titles = new ArrayList<>();
    public List<T> fragments;

    public TabPagerAdapter(h_2 fragmentManager, List<T> fragments, List<String> titleList) {
        super(fragmentManager);
        this.fragments = fragments;
        if (titleList != null) {
            titles.addAll(titleList);
        }
    }

    @Override
    public int a() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public CharSequence a(int position) {
        if (titles != null && !titles.isEmpty()) {
            return titles.get(position);
        }
        return null;
    }
    @Override
    public void a(ViewGroup container, int position, Object item) {
    }

}
