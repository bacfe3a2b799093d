/*
 * Shows a paged, pull-to-refresh list of investigation items from
 * InvestigationApi.getInvestigationList, with searchKeyword and searchStatus sent along on each
 * request. A pull sets pageNumber to 1 and calls requestFirstPage, and
 * InvestigationRefreshCallback then replaces the list. A load-more increments pageNumber and calls
 * requestNextPage, and InvestigationLoadMoreCallback then appends to the list and corrects
 * pageNumber. The callbacks work directly on this fragment's public fields, so initViews must have
 * created the views and the list before a response comes back.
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

public class InvestigationListFragment extends LazyLoadFragment implements ActionCallback {
    public RecyclerView mRvItems;
    public InvestigationListAdapter adapter;
    public List<InvestigationListItemModel> investigationItems;
    public View mLytEmpty;
    public int pageNumber = 1;//当前要请求数据的页码
    public String searchKeyword;
    public String searchStatus;
    public SmartRefreshLayout mRefreshLayout;

    @Override
    public void loadData() {
        // Sends the current pageNumber, which is 1 on a fresh instance.
        requestFirstPage();
    }

    //请求第一页
    public void requestFirstPage() {
        // searchKeyword and searchStatus are read on each call. This class never assigns them, so
        // they stay null unless set on the public fields from outside.
        AppUtils.create(InvestigationApi.class)
                .getInvestigationList(new InvestigationRequestModel(String.valueOf(0), pageNumber, searchKeyword, searchStatus))
                .enqueue(new InvestigationRefreshCallback(this));
    }

    public InvestigationListAdapter getAdapter() {
        // Built once, with the keyword and status as they are at that moment. Later changes to
        // those fields reach the requests but not this adapter.
        if (adapter == null) {
            adapter = new InvestigationListAdapter(0, searchKeyword, searchStatus);
        }
        return adapter;
    }

    //请求第n页
    public void requestNextPage() {
        AppUtils.create(InvestigationApi.class)
                .getInvestigationList(new InvestigationRequestModel(String.valueOf(0), pageNumber, searchKeyword, searchStatus))
                .enqueue(new InvestigationLoadMoreCallback(this));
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
        // getAdapter first runs here, so any search values must be set before initViews for the
        // adapter to see them.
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
                // Raised before the request. InvestigationLoadMoreCallback.onError lowers it again
                // so a failed page is requested anew on the next load-more.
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
