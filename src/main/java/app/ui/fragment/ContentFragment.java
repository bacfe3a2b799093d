/*
 * Base fragment that wraps a subclass layout inside a shared frame layout and loads the stored
 * account each time the view is created. Once the activity is created it calls initViews and marks
 * viewCreated, which subclasses such as LazyLoadFragment check before loading.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valtatra.wz.framework.R;

import app.account.model.AccountModel;
import app.account.storage.AccountStorage;

public abstract class ContentFragment extends androidx.fragment.app.Fragment {
    public AccountModel config;


    public View contentView;
    public boolean viewCreated;//用于判断当前界面是否已经创建

    public abstract int getLayoutId();

    public abstract void initViews(View rootView, Bundle savedInstanceState);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is used only for layout params; attachToRoot is false because the fragment
        // framework attaches the returned view.
        FrameLayout title_layout = (FrameLayout) inflater.inflate(
                R.layout.content_fragment, container, false);
        config = AccountStorage.getInstance().loadAccount();
        // The frame is passed as parent so the content gets FrameLayout params, and the view is
        // then added by hand.
        contentView = inflater.inflate(getLayoutId(),
                title_layout,
                false);
        title_layout.addView(contentView);
        return title_layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews runs only when onCreateView produced a view; otherwise viewCreated stays
        // false.
        if (contentView != null) {
            initViews(contentView, savedInstanceState);
            viewCreated = true;
        }
    }
}
