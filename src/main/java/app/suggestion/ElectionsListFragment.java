/*
 * Shows elections in a pull-to-refresh, load-more list, fetching pages through
 * InvestigationApi.getElectionList. initViews sets up the views, the adapter and the refresh
 * listener. loadData, onDone and pull-down go through loadFirstPage, whose callback replaces the
 * list. Pull-up raises pageNumber, and loadNextPage's callback appends the new page. The views,
 * elections and pageNumber are public so that both callbacks can update them directly. The request
 * body reuses DecisionsRequestModel, and unlike the decision lists no web URL is kept.
 */
package app.suggestion;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.investigation.ActionCallback;
import app.util.AppUtils;
import app.ui.fragment.LazyLoadFragment;
import app.vote.adapter.ElectionsListAdapter;
import vote.investigation.api.InvestigationApi;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.model.DecisionsRequestModel;
import com.valtatra.wz.business.vote.model.ElectionsListItemModel;

import java.util.ArrayList;
import java.util.List;

public class ElectionsListFragment extends LazyLoadFragment implements ActionCallback {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public View emptyView;

    public String account;

    /**
     * The page last requested. onLoadMore raises it before sending. ElectionsNextPageCallback then
     * replaces it with the server's page number, or lowers it again on error.
     */
    public int pageNumber = 1;
    public ElectionsListAdapter adapter;

    public List<ElectionsListItemModel> elections;

    @Override
    public int getLayoutId() {
        // layout resource of the elections list
        return R.layout.fragment_election_list;
    }

    @Override
    public void loadData() {
        loadFirstPage();
    }

    /**
     * Resets pageNumber to 1 and requests the first page, so loadData() and onDone() restart
     * paging as the refresh listener does.
     */
    public void loadFirstPage() {
        pageNumber = 1;
        InvestigationApi investigationApi = AppUtils.create(InvestigationApi.class);
        // The first argument is always "1" here, and the same is true in loadNextPage.
        DecisionsRequestModel model = new DecisionsRequestModel(String.valueOf(1), pageNumber);
        investigationApi.getElectionList(model).enqueue(new ElectionsFirstPageCallback(this));
    }

    /**
     * Built once, with type 1 and the account known at that moment. Later changes to the
     * fragment's account do not reach an existing adapter through this method.
     */
    public ElectionsListAdapter getAdapter() {
        if (null == adapter) {
            adapter = new ElectionsListAdapter(1, account);
        }
        return adapter;
    }

    /**
     * Sends the pageNumber that onLoadMore has just set. The callback for this request appends to
     * the list rather than replacing it.
     */
    public void loadNextPage() {
        InvestigationApi investigationApi = AppUtils.create(InvestigationApi.class);
        DecisionsRequestModel model = new DecisionsRequestModel(String.valueOf(1), pageNumber);
        investigationApi.getElectionList(model).enqueue(new ElectionsNextPageCallback(this));

    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {

        // Read before getAdapter() below, because the adapter receives account only when it is
        // constructed.
        if (null != config)
            account = config.getTheAccount();

        elections = new ArrayList<>();
        elections.clear();

        emptyView = rootView.findViewById(R.id.empty);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(getAdapter());

        // Pull-down restarts at page 1. Pull-up moves, for example, from page 1 to page 2 before
        // loadNextPage sends it.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                loadFirstPage();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumber++;
                loadNextPage();
            }
        });
    }

    /**
     * ActionCallback hook; it reloads the list from page 1.
     */
    @Override
    public void onDone() {
        loadFirstPage();
    }
}
