/*
 * Handles the response to a load-more request from ElectionListFragment. It appends the returned
 * page to the fragment's electionItems and syncs pageNumber with the server, or undoes the page
 * increment when the call fails.
 */
package app.suggestion;

import android.view.View;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import com.valtatra.wz.business.vote.model.ElectionModel;

public class ElectionLoadMoreCallback extends ResponseCallback {

    public final ElectionListFragment fragment;

    public ElectionLoadMoreCallback(ElectionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResult result) {
        ElectionModel model = (ElectionModel) result;
        // Both indicators are finished before the isAdded check, so the refresh layout stops
        // animating even when the fragment has been detached.
        fragment.mRefreshLayout.finishRefresh();
        fragment.mRefreshLayout.finishLoadMore();
        if (!fragment.isAdded()) {
            return;
        }
        if (model == null || !model.isOk() || model.getMtplOwnerVoteList().isEmpty()) {
            if (fragment.electionItems.isEmpty()) {
                fragment.mLytEmpty.setVisibility(View.VISIBLE);
                fragment.mRvItems.setVisibility(View.GONE);
            }
        } else {
            // With totalPage 3 and pageNumber 2 the rows are appended. With totalPage 1 and
            // pageNumber 2 they are dropped, yet pageNumber is still overwritten from the response
            // below.
            if (model.getTotalPage() >= fragment.pageNumber) {
                fragment.electionItems.addAll(model.getMtplOwnerVoteList());
                fragment.getAdapter().notifyDataSetChanged();
            }
            fragment.pageNumber = model.getPageNumber();
        }
    }

    @Override
    public void onError(String errMsg) {
        fragment.mRefreshLayout.finishRefresh();
        fragment.mRefreshLayout.finishLoadMore();
        // Reverts the increment made in onLoadMore, so the next load-more asks for the same page
        // again.
        fragment.pageNumber--;
        if (!fragment.isAdded()) {
            return;
        }
    }
}
