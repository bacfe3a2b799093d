/*
 * Shows the same paged, pull-to-refresh investigation list as InvestigationListFragment and reuses
 * its layout. It differs in sending 1 instead of 0 as the first request field and in building its
 * adapter with 1 as well. Responses go to RateRefreshCallback, which replaces the list, and
 * RateLoadMoreCallback, which appends to it and corrects pageNumber. A pull resets pageNumber to 1
 * before requesting; load-more increments it first, and the load-more callback decrements it again
 * on error. The callbacks write this fragment's public fields directly, so initViews must have set
 * up the views and the list before a response arrives.
 */
package app.suggestion;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.model.InvestigationListItemModel;
import com.valtatra.wz.business.vote.model.InvestigationRequestModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.fragment.LazyLoadFragment;
import app.vote.adapter.InvestigationListAdapter;
import vote.investigation.api.InvestigationApi;
import app.investigation.ActionCallback;
import app.util.AppUtils;

public class InvestigationRateListFragment extends LazyLoadFragment implements ActionCallback {
    public RecyclerView mRvItems;
    public InvestigationListAdapter adapter;
    public List<InvestigationListItemModel> investigationItems;
    public View mLytEmpty;
    /**
     * 当前要请求数据的页码
     */
    public int pageNumber = 1;
    public String searchKeyword;
    public String searchStatus;
    public SmartRefreshLayout mRefreshLayout;

    @Override
    public void loadData() {
        // Requests with the current pageNumber, which is 1 on a fresh instance.
        requestFirstPage();
    }

    /**
     * 请求第一页
     */
    public void requestFirstPage() {
        // The keyword and status are read fresh on each request. This class never assigns them, so
        // they are null unless set from outside.
        AppUtils.create(InvestigationApi.class)
                .getInvestigationList(new InvestigationRequestModel(String.valueOf(1), pageNumber, searchKeyword, searchStatus))
                .enqueue(new RateRefreshCallback(this));
    }

    public InvestigationListAdapter getAdapter() {
        // Created once with the search values of that moment, so those values must be set before
        // initViews attaches the adapter.
        if (adapter == null) {
            adapter = new InvestigationListAdapter(1, searchKeyword, searchStatus);
        }
        return adapter;
    }

    /**
     * 请求第n页
     */
    public void requestNextPage() {
        AppUtils.create(InvestigationApi.class)
                .getInvestigationList(new InvestigationRequestModel(String.valueOf(1), pageNumber, searchKeyword, searchStatus))
                .enqueue(new RateLoadMoreCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_investigation_list;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        investigationItems = new ArrayList<>();
        investigationItems.clear();
        mLytEmpty = view.findViewById(R.id.lyt_empty);
        mRvItems = view.findViewById(R.id.rv_items);
        mRvItems.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvItems.setAdapter(getAdapter());

        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber = 1;
                requestFirstPage();
            }
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before sending. On failure, RateLoadMoreCallback lowers it again so the
                // same page is retried.
                pageNumber ++;
                requestNextPage();
            }
        });
    }

    @Override
    public void onDone() {
        // Reloads through the refresh path from page 1.
        pageNumber = 1;
        requestFirstPage();
    }
}
