/*
 * Handles the response to a first-page request from ElectionListFragment. A successful, non-empty
 * page replaces the fragment's items and shows the list, while a failed, empty or erroring
 * response swaps in the empty layout.
 */
package app.suggestion;

import android.view.View;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import com.valtatra.wz.business.vote.model.ElectionModel;

public class ElectionRefreshCallback extends ResponseCallback {

    public final ElectionListFragment fragment;

    public ElectionRefreshCallback(ElectionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResult result) {
        ElectionModel model = (ElectionModel) result;
        // Stopping both indicators before the isAdded check keeps the layout from spinning after
        // the fragment is detached.
        fragment.mRefreshLayout.finishRefresh();
        fragment.mRefreshLayout.finishLoadMore();
        if (fragment.isAdded()) {
            if (model == null || !model.isOk() || model.getMtplOwnerVoteList().isEmpty()) {
                fragment.mLytEmpty.setVisibility(View.VISIBLE);
                fragment.mRvItems.setVisibility(View.GONE);
            } else {
                fragment.mLytEmpty.setVisibility(View.GONE);
                fragment.mRvItems.setVisibility(View.VISIBLE);
                // The old list object is emptied before the field is pointed at the response's own
                // list. That list is handed to the adapter and is the one later load-more pages
                // are appended to.
                fragment.electionItems.clear();
                fragment.electionItems = model.getMtplOwnerVoteList();
                fragment.getAdapter().setItems(fragment.electionItems);
            }
        }
    }

    @Override
    public void onError(String errMsg) {
        fragment.mRefreshLayout.finishRefresh();
        fragment.mRefreshLayout.finishLoadMore();
        if (!fragment.isAdded()) {
            return;
        }
        // Unlike the load-more path, an error here hides the list even when rows are already
        // shown.
        fragment.mLytEmpty.setVisibility(View.VISIBLE);
        fragment.mRvItems.setVisibility(View.GONE);
    }
}
