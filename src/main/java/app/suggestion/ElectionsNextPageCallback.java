/*
 * Handles load-more replies for ElectionsListFragment. It appends a non-empty page to the
 * fragment's elections and takes pageNumber from the server. On error it rolls pageNumber back.
 */
package app.suggestion;

import android.view.View;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;

import com.valtatra.wz.business.vote.model.ElectionModel;

public class ElectionsNextPageCallback extends ResponseCallback {

    public final ElectionsListFragment fragment;

    public ElectionsNextPageCallback(ElectionsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResult result) {
        ElectionModel model = (ElectionModel) result;
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();

        if (!fragment.isAdded()) return;

        // Unlike the decision callbacks, a failed or empty next page here shows the empty view
        // when no elections are displayed yet.
        if (null != model && model.isOk() && !model.getMtplOwnerVoteList().isEmpty()
        ) {
            // Appends only while the requested page is within totalPage. For example, with
            // totalPage 2 and pageNumber 3, nothing is added, but pageNumber still takes the
            // server's page number.
            if (model.getTotalPage() >= fragment.pageNumber) {
                fragment.elections.addAll(model.getMtplOwnerVoteList());
                fragment.getAdapter().notifyDataSetChanged();
            }
            fragment.pageNumber = model.getPageNumber();
        } else if (fragment.elections.isEmpty()) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onError(String message) {
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
        // Reverts onLoadMore's increment. For example, a failed page 3 leaves pageNumber at 2, so
        // the next pull-up asks for page 3 again.
        fragment.pageNumber--;

        if (!fragment.isAdded()) return;

    }

}
