/*
 * Handles the first-page response for InvestigationRateListFragment. A successful, non-empty page
 * becomes the fragment's item list and is shown. A failed, empty or erroring response replaces the
 * list with the empty layout.
 */
package app.suggestion;

import android.view.View;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import com.valtatra.wz.business.vote.model.InvestigationModel;

public class RateRefreshCallback extends ResponseCallback {

    public final InvestigationRateListFragment fragment;

    public RateRefreshCallback(InvestigationRateListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResult result) {
        InvestigationModel model = (InvestigationModel) result;
        // Finishing both indicators before checking isAdded stops the refresh animation even when
        // the fragment is gone.
        fragment.mRefreshLayout.finishRefresh();
        fragment.mRefreshLayout.finishLoadMore();
        if (fragment.isAdded()) {
            if (model == null || !model.isOk() || model.getMtplQuestionList().isEmpty()) {
                fragment.mLytEmpty.setVisibility(View.VISIBLE);
                fragment.mRvItems.setVisibility(View.GONE);
            } else {
                fragment.mLytEmpty.setVisibility(View.GONE);
                fragment.mRvItems.setVisibility(View.VISIBLE);
                // The old list object is cleared and the field is pointed at the response's list,
                // which is the one later load-more pages are added to.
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
        // On error the list is hidden even if rows were already loaded.
        fragment.mLytEmpty.setVisibility(View.VISIBLE);
        fragment.mRvItems.setVisibility(View.GONE);
    }
}
