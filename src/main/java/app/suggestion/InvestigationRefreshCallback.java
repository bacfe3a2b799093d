/*
 * Handles the first-page response for InvestigationListFragment. A successful, non-empty page
 * replaces the items, is handed to the adapter and shows the list. A failed or empty response, or
 * an error, shows the empty layout instead.
 */
package app.suggestion;

import android.view.View;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import com.valtatra.wz.business.vote.model.InvestigationModel;

public class InvestigationRefreshCallback extends ResponseCallback {
    public final InvestigationListFragment fragment;
    public InvestigationRefreshCallback(InvestigationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResult result) {
        InvestigationModel model = (InvestigationModel) result;
        // The indicators are finished before the isAdded check, so the layout stops its animation
        // even after the fragment is detached.
        fragment.mRefreshLayout.finishRefresh();
        fragment.mRefreshLayout.finishLoadMore();
        if (fragment.isAdded()) {
            if (model == null || !model.isOk() || model.getMtplQuestionList().isEmpty()) {
                fragment.mLytEmpty.setVisibility(View.VISIBLE);
                fragment.mRvItems.setVisibility(View.GONE);
            } else {
                fragment.mLytEmpty.setVisibility(View.GONE);
                fragment.mRvItems.setVisibility(View.VISIBLE);
                // The old list object is emptied, then the field is pointed at the response's
                // list, which later load-more pages append to.
                fragment.investigationItems.clear();
                fragment.investigationItems = model.getMtplQuestionList();
                fragment.getAdapter().setItems(fragment.investigationItems);
                fragment.getAdapter().notifyDataSetChanged();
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
        // An error hides the list even if earlier rows were showing.
        fragment.mLytEmpty.setVisibility(View.VISIBLE);
        fragment.mRvItems.setVisibility(View.GONE);
    }
}
