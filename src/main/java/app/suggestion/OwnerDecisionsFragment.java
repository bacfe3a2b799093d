/*
 * Lists decisions in a pull-to-refresh, load-more view, fetched page by page through
 * InvestigationApi.getCastVoteList with the value 0 where DecisionsListFragment uses 1. loadData,
 * onDone and pull-down call loadFirstPage, whose callback replaces the list. Pull-up raises
 * pageNumber, and loadNextPage's callback appends the new page. The callbacks work through the
 * public fields: the views, decisions, webUrl and pageNumber. The adapter is built with type 0 and
 * receives webUrl on every getAdapter call.
 */
package app.suggestion;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.investigation.ActionCallback;
import app.util.AppUtils;
import app.ui.fragment.LazyLoadFragment;
import app.vote.adapter.DecisionsListAdapter;
import vote.investigation.api.InvestigationApi;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.model.DecisionsListItemModel;
import com.valtatra.wz.business.vote.model.DecisionsRequestModel;

import java.util.ArrayList;
import java.util.List;

public class OwnerDecisionsFragment extends LazyLoadFragment implements ActionCallback {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public View emptyView;

    /**
     * The page last requested. onLoadMore raises it before sending. OwnerDecisionsNextPageCallback
     * then sets it from the reply, or lowers it again on error.
     */
    public int pageNumber = 1;
    public DecisionsListAdapter adapter;

    public List<DecisionsListItemModel> decisions;
    public String webUrl;

    public String account;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public void loadData() {
        loadFirstPage();
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {

        // Must run before getAdapter() below, because getAdapter() gives account to the adapter
        // only when creating it.
        if (null != config)
            account = config.getTheAccount();


        decisions = new ArrayList<>();
        decisions.clear();

        emptyView = rootView.findViewById(R.id.empty);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(getAdapter());

        // Pull-down restarts at page 1. Pull-up raises pageNumber, e.g. from 2 to 3, before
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
     * ActionCallback hook; it reloads the list from the first page.
     */
    @Override
    public void onDone() {
        loadFirstPage();
    }

    /**
     * Resets pageNumber to 1 and requests the first page, so loadData() and onDone() reload
     * from the start.
     */
    public void loadFirstPage() {
        pageNumber = 1;
        InvestigationApi investigationApi = AppUtils.create(InvestigationApi.class);
        // "0" here and type 0 in getAdapter differ from the 1 that DecisionsListFragment uses for
        // the same request and adapter.
        DecisionsRequestModel model = new DecisionsRequestModel(String.valueOf(0), pageNumber);
        investigationApi.getCastVoteList(model).enqueue(new OwnerDecisionsFirstPageCallback(this));
    }

    /**
     * Sends the pageNumber already set by onLoadMore and leaves it unchanged.
     */
    public void loadNextPage() {

        InvestigationApi investigationApi = AppUtils.create(InvestigationApi.class);
        DecisionsRequestModel model = new DecisionsRequestModel(String.valueOf(0), pageNumber);
        investigationApi.getCastVoteList(model).enqueue(new OwnerDecisionsNextPageCallback(this));

    }

    /**
     * Creates the adapter once, then copies webUrl onto it on every call, so binders created after
     * a reply carry the latest URL.
     */
    public DecisionsListAdapter getAdapter() {
        if (null == adapter) {
            adapter = new DecisionsListAdapter(0, account);
        }
        adapter.webUrl = webUrl;
        return adapter;
    }

}
