/*
 * Shows a paged, pull-to-refresh list of election items fetched through
 * InvestigationApi.getElectionList. In initViews a pull sets pageNumber to 1 and calls
 * requestFirstPage, and ElectionRefreshCallback then replaces the list with the response. A
 * load-more gesture increments pageNumber and calls requestNextPage, and ElectionLoadMoreCallback
 * then appends the page. The callbacks read and write this fragment's public fields directly,
 * including pageNumber, electionItems, the adapter and the empty and list views, so initViews has
 * to have run before any response arrives.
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
import com.valtatra.wz.business.vote.model.DecisionsRequestModel;
import com.valtatra.wz.business.vote.model.ElectionsListItemModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.fragment.LazyLoadFragment;
import app.vote.adapter.ElectionsListAdapter;
import vote.investigation.api.InvestigationApi;
import app.investigation.ActionCallback;
import app.util.AppUtils;

public class ElectionListFragment extends LazyLoadFragment implements ActionCallback {
    public RecyclerView mRvItems;
    public View mLytEmpty;
    public SmartRefreshLayout mRefreshLayout;
    //给第几页请求数据
    public int pageNumber = 1;
    public ElectionsListAdapter adapter;
    public List<ElectionsListItemModel> electionItems;
    public String theAccount;

    @Override
    public void loadData() {
        // Uses the current pageNumber, which is 1 unless a load-more has advanced it.
        requestFirstPage();
    }

    //请求第一页
    public void requestFirstPage() {
        // The request body is the same as in requestNextPage. Only the callback differs, and the
        // callback decides whether the page replaces or extends the list.
        AppUtils.create(InvestigationApi.class)
                .getElectionList(new DecisionsRequestModel(String.valueOf(0), pageNumber))
                .enqueue(new ElectionRefreshCallback(this));
    }

    public ElectionsListAdapter getAdapter() {
        // Created once and reused. theAccount is passed in at creation, so it must be set before
        // the first call, which initViews does by reading config before it attaches the adapter;
        // later changes to theAccount do not reach the adapter.
        if (adapter == null) {
            adapter = new ElectionsListAdapter(0, theAccount);
        }
        return adapter;
    }

    //请求第n页
    public void requestNextPage() {
        AppUtils.create(InvestigationApi.class)
                .getElectionList(new DecisionsRequestModel(String.valueOf(0), pageNumber))
                .enqueue(new ElectionLoadMoreCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_election_list;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        if (config != null) {
            theAccount = config.getTheAccount();
        }
        electionItems = new ArrayList<>();
        electionItems.clear();
        mLytEmpty = view.findViewById(R.id.lyt_empty);
        mRvItems = view.findViewById(R.id.rv_items);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRvItems.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvItems.setAdapter(getAdapter());
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting first makes the refresh request ask for page 1, whatever page
                // load-more had reached.
                pageNumber = 1;
                requestFirstPage();

            }
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request is sent. ElectionLoadMoreCallback.onError
                // decrements it again so a failed page is retried on the next pull, e.g. 2 becomes
                // 3 and falls back to 2.
                pageNumber ++;
                requestNextPage();

            }
        });

    }


    @Override
    public void onDone() {
        // Reloads through the refresh path, starting again from page 1.
        pageNumber = 1;
        requestFirstPage();
    }
}
