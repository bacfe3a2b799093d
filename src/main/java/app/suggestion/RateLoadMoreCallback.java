/*
 * Handles a load-more response for InvestigationRateListFragment. A successful, non-empty page is
 * appended to investigationItems and pageNumber is taken from the response. On error, the page
 * increment is undone and the empty layout is shown only when no rows exist.
 */
package app.suggestion;

import android.view.View;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import com.valtatra.wz.business.vote.model.InvestigationModel;

public class RateLoadMoreCallback extends ResponseCallback {

    public final InvestigationRateListFragment fragment;

    public RateLoadMoreCallback(InvestigationRateListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResult result) {
        InvestigationModel model = (InvestigationModel) result;
        // Both indicators stop before the isAdded check, so a detached fragment's layout does not
        // keep animating.
        fragment.mRefreshLayout.finishRefresh();
        fragment.mRefreshLayout.finishLoadMore();
        if (!fragment.isAdded()) {
            return;
        }
        if (model == null || !model.isOk() || model.getMtplQuestionList().isEmpty()) {
            if (fragment.investigationItems.isEmpty()) {
                fragment.mLytEmpty.setVisibility(View.VISIBLE);
                // An empty or failed page hides the list only when no items are loaded yet.
                fragment.mRvItems.setVisibility(View.GONE);
            }
        } else {
            // The page is appended only if it lies within totalPage, e.g. page 2 of 2 is added but
            // page 3 of 2 is not. pageNumber is overwritten from the response in both cases.
            if (model.getTotalPage() >= fragment.pageNumber) {
                fragment.investigationItems.addAll(model.getMtplQuestionList());
                fragment.getAdapter().notifyDataSetChanged();
            }
            fragment.pageNumber = model.getPageNumber();
        }
    }

    @Override
    public void onError(String errMsg) {
        fragment.mRefreshLayout.finishRefresh();
        fragment.mRefreshLayout.finishLoadMore();
        // Reverses the increment from onLoadMore so the failed page is requested again next time.
        fragment.pageNumber--;
        if (!fragment.isAdded()) {
            return;
        }
        if (fragment.investigationItems.isEmpty()) {
            fragment.mLytEmpty.setVisibility(View.VISIBLE);
            fragment.mRvItems.setVisibility(View.GONE);
        }
    }
}
