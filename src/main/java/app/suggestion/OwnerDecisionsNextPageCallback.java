/*
 * Handles load-more replies for OwnerDecisionsFragment. It appends the returned page to the
 * fragment's decisions and takes pageNumber from the server. On error it rolls pageNumber back.
 */
package app.suggestion;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;

import com.valtatra.wz.business.vote.model.DecisionsModel;

public class OwnerDecisionsNextPageCallback extends ResponseCallback {

    public final OwnerDecisionsFragment fragment;

    public OwnerDecisionsNextPageCallback(OwnerDecisionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResult result) {
        DecisionsModel model = (DecisionsModel) result;
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();

        // A detached fragment, or a failed or empty reply, returns before pageNumber is updated,
        // so pageNumber keeps onLoadMore's increment.
        if (!fragment.isAdded() || null == model || !model.isOk() || model.getMtplOwnerVoteList().isEmpty())
            return;

        // Appends only when the requested page is within totalPage. For example, with totalPage 2,
        // page 3 adds nothing, though pageNumber is still set from the reply.
        if (model.getTotalPage() >= fragment.pageNumber) {
            fragment.webUrl = model.getWebUrl();
            fragment.decisions.addAll(model.getMtplOwnerVoteList());
            fragment.getAdapter().notifyDataSetChanged();
        }
        fragment.pageNumber = model.getPageNumber();

    }

    @Override
    public void onError(String message) {

        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
        // Undoes onLoadMore's increment, so the next pull-up requests the same page.
        fragment.pageNumber--;

        if (!fragment.isAdded()) return;

    }

}
