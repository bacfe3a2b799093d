/*
 * Fragment base that calls loadData once the content view exists, either right after activity
 * creation or later through tryLoad. It keeps at most one progress dialog at a time.
 */
package app.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;

import app.util.AppUtils;

public abstract class LazyLoadFragment extends ContentFragment {
    public Dialog progressDialog;
    public boolean loadOnVisible = true;

    public abstract void loadData();

    public boolean pendingShow;


    /**
     * Does nothing until ContentFragment has run initViews; setting loadOnVisible to false
     * suppresses the load.
     */
    public final void tryLoad() {
        if (!viewCreated) {//判断视图是否创建
            return;
        }
        if (loadOnVisible) {//判断当前页面是否可见
            loadData();//加载数据
        }
    }


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!viewCreated) {//调用此方法时视图还未创建
            return;
        }
        // Posting defers the load until the view's message queue runs, after the current setup
        // finishes. isAdded guards against the fragment having been detached in the meantime, and
        // pendingShow records a load that was skipped.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                if (loadOnVisible) {//页面可见
                    loadData();
                } else {//页面不可见
                    pendingShow = true;
                }
            }
        });

    }

    /**
     * The dialog is built anew on each call so the given message is shown; any earlier dialog is
     * dismissed first.
     */
    public void showProgress(String message) {
        if (progressDialog != null) {
            AppUtils.dismissDialog(progressDialog);
        }
        progressDialog = AppUtils.createLoadingDialog(getActivity(), message);
        AppUtils.showDialog(progressDialog);
    }

    /**
     * Dismissing here keeps the dialog from outliving the view, and the null lets showProgress
     * start fresh.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
