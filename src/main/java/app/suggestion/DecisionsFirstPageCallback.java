/*
 * Handles the reply to the first-page decisions request from DecisionsListFragment.loadFirstPage,
 * reading and writing the fragment's public fields directly. If the reply is usable and non-empty,
 * it replaces the fragment's list and adapter items and shows the list. If the reply is empty or
 * failed, or the request errors, it shows the empty view instead.
 */
package app.suggestion;

import android.view.View;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;

import com.valtatra.wz.business.vote.model.DecisionsModel;

public class DecisionsFirstPageCallback extends ResponseCallback {

    public final DecisionsListFragment fragment;

    public DecisionsFirstPageCallback(DecisionsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResult result) {
        DecisionsModel model = (DecisionsModel) result;

        // Both indicators are stopped before the isAdded check, so they end even if the fragment
        // was detached while the request ran.
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();

        if (!fragment.isAdded()) return;

        if (null != model && model.isOk() && !model.getMtplOwnerVoteList().isEmpty()) {

            fragment.emptyView.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.VISIBLE);

            // Stored before getAdapter() is called below, because getAdapter() copies webUrl onto
            // the adapter for binders created afterwards.
            fragment.webUrl = model.getWebUrl();
            // The old list is emptied, then the server's list becomes fragment.decisions, which
            // DecisionsNextPageCallback later appends to.
            fragment.decisions.clear();
            fragment.decisions = model.getMtplOwnerVoteList();
            fragment.getAdapter().setItems(fragment.decisions);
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
