/*
 * Lazy-loading fragment that only supplies the fragment_blank layout; its view setup and data
 * loading both do nothing.
 */
package app.home.fragment;

import android.os.Bundle;
import android.view.View;

import app.ui.fragment.LazyLoadFragment;

import com.valtatra.wz.R;

public class BlankFragment extends LazyLoadFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_blank;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {

    }
}
