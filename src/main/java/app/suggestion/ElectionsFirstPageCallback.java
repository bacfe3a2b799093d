/*
 * Handles the reply to the first-page election request from ElectionsListFragment. If the reply is
 * usable and non-empty, it replaces the fragment's elections and adapter items and shows the list.
 * If the reply is empty or failed, or the request errors, it shows the empty view and hides the
 * list.
 */
package app.suggestion;

import android.view.View;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;

import com.valtatra.wz.business.vote.model.ElectionModel;

public class ElectionsFirstPageCallback extends ResponseCallback {

    public final ElectionsListFragment fragment;

    public ElectionsFirstPageCallback(ElectionsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResult result) {
        ElectionModel model = (ElectionModel) result;

        // Stopped before the isAdded check, so the refresh and load-more indicators end even if
        // the fragment has been detached.
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();

        if (!fragment.isAdded()) return;

        if (null != model && model.isOk() && !model.getMtplOwnerVoteList().isEmpty()) {

            fragment.emptyView.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.VISIBLE);

            // The old list is emptied, then the reply's list becomes fragment.elections, which
            // ElectionsNextPageCallback later appends to.
            fragment.elections.clear();
            fragment.elections = model.getMtplOwnerVoteList();
            fragment.getAdapter().setItems(fragment.elections);
        } else {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String message) {
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();

        if (!fragment.isAdded()) return;

        fragment.emptyView.setVisibility(View.VISIBLE);
        fragment.recyclerView.setVisibility(View.GONE);
    }

}
