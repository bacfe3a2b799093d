/*
 * Handles a load-more response for InvestigationListFragment. A successful, non-empty page is
 * appended to investigationItems and pageNumber is taken from the response. An error undoes the
 * page increment and falls back to the empty layout only if nothing has been loaded yet.
 */
package app.suggestion;

import android.view.View;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import com.valtatra.wz.business.vote.model.InvestigationModel;

public class InvestigationLoadMoreCallback extends ResponseCallback {

    public final InvestigationListFragment fragment;

    public InvestigationLoadMoreCallback(InvestigationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResult result) {
        InvestigationModel model = (InvestigationModel) result;
        // Both indicators are finished before the isAdded check, so the layout stops animating
        // even after the fragment is detached.
        fragment.mRefreshLayout.finishRefresh();
        fragment.mRefreshLayout.finishLoadMore();
        if (!fragment.isAdded()) {
            return;
        }
        if (model == null || !model.isOk() || model.getMtplQuestionList().isEmpty()) {
            // A failed or empty page switches to the empty layout only when no rows are shown yet.
            if (fragment.investigationItems.isEmpty()) {
                fragment.mLytEmpty.setVisibility(View.VISIBLE);
                fragment.mRvItems.setVisibility(View.GONE);
            }
        } else {
            // Rows are appended only while the requested page is within totalPage, e.g. page 3 of
            // 3 is added but page 4 of 3 is dropped. Either way, pageNumber below is reset to the
            // page number the server reports.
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
        // Undoes the increment from onLoadMore so the same page is asked for again.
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
