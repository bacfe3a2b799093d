/*
 * Handles the first-page reply for OwnerDecisionsFragment. If the reply is usable and non-empty,
 * it stores the web URL, replaces the fragment's decisions and adapter items, and shows the list.
 * Otherwise, including on error, the empty view replaces the list.
 */
package app.suggestion;

import android.view.View;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;

import com.valtatra.wz.business.vote.model.DecisionsModel;

public class OwnerDecisionsFirstPageCallback extends ResponseCallback {

    public final OwnerDecisionsFragment fragment;

    public OwnerDecisionsFirstPageCallback(OwnerDecisionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResult result) {
        DecisionsModel model = (DecisionsModel) result;

        // Ended before the isAdded check, so both indicators stop even when the fragment is no
        // longer added.
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();

        if (!fragment.isAdded()) return;

        if (null != model && model.isOk() && !model.getMtplOwnerVoteList().isEmpty()) {

            // Set before getAdapter() below, because getAdapter() copies webUrl onto the adapter
            // for binders created afterwards.
            fragment.webUrl = model.getWebUrl();
            fragment.emptyView.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.VISIBLE);

            // The old list is emptied, and the reply's list takes its place as the list that
            // OwnerDecisionsNextPageCallback appends to.
            fragment.decisions.clear();
            fragment.decisions = model.getMtplOwnerVoteList();
            fragment.getAdapter().setItems(fragment.decisions);
            fragment.getAdapter().notifyDataSetChanged();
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
