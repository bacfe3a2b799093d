package app.vote.adapter;

import a.l.a.h_2;
import a.l.a.n;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.suggestion.DecisionsListFragment;
import app.suggestion.OwnerDecisionsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-page tab adapter. Position 0 shows owner decisions and every other position shows the
 * general decisions list.
 */
public class DecisionsTabAdapter extends n {

    // pages currently instantiated, indexed by position
    public List<Fragment> fragments = new ArrayList<>();

    public DecisionsTabAdapter(h_2 fm) {
        super(fm);
    }

    @Override
    public Object a(ViewGroup container, int position) {
        // Pad with nulls so that set(position) below cannot throw for a position past the current
        // size.
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        Object object = super.a(container, position);
        if (object instanceof Fragment) {
            fragments.set(position, (Fragment) object);
        }
        return object;
    }

    @Override
    public Fragment b(int position) {
        if (position == 0) {
            return new OwnerDecisionsFragment();
        }else {
            return new DecisionsListFragment();
        }
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        super.a(container, position, object);
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        // The slot is nulled rather than removed, so later pages keep their indexes and the list
        // never shrinks.
        fragments.set(position, null);
    }

    @Override
    public int a() {
        return 2;
    }
}
