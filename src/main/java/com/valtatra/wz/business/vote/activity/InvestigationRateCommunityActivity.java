/*
 * Shows a paged list of survey houses fetched from the investigation service in a RecyclerView
 * inside a pull-to-refresh layout. onCreate wires the list, a refresh header and footer, and a
 * refresh/load-more listener built with this activity, then calls loadHouses once for the first
 * page. loadHouses swaps in the page it receives. loadMoreHouses appends to the shown list and
 * then copies the response's page number into currentPage. Both methods share houseList, adapter
 * and currentPage, and both end the refresh and load-more animations before checking whether the
 * activity has been destroyed.
 */
package com.valtatra.wz.business.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vote.listener.InvestigationHouseItemClickListener;
import app.vote.listener.InvestigationRateRefreshListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.adapter.InvestigationHouseAdapter;
import com.valtatra.wz.business.vote.model.IncestigationRateHouseModel;
import com.valtatra.wz.business.vote.model.InvestigationCommunityRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import app.util.AppUtils;
import vote.investigation.api.InvestigationApi;
import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class InvestigationRateCommunityActivity extends BaseTitleActivity {

    /**
     * Page number sent in every request, starting at 1; loadHouses leaves it as it is, while
     * loadMoreHouses overwrites it with the page number the server reports.
     */
    public int currentPage = 1;

    public RecyclerView recyclerView;
    public InvestigationHouseAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * Starts as an empty list; after the first non-empty response it becomes the list object held
     * by that response model, and loadMoreHouses appends into whatever object this field holds at
     * the time.
     */
    public List<IncestigationRateHouseModel.QuestionHouseList> houseList;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for non-Activity contexts such as an Application,
     * because Android refuses to start an activity from outside an activity task without it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InvestigationRateCommunityActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vote_investigation_rate_community;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.bg_title_publicity);
        setTitle("民意调查");

        houseList=new ArrayList<>();
        houseList.clear();

        recyclerView = findViewById(R.id.rv_communityList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        refreshLayout = findViewById(R.id.refresh_layout);
        // Both the header and the footer are enabled, so pull-down and pull-up gestures both reach
        // the listener attached below.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivityContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivityContext()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new InvestigationRateRefreshListener(this));


        // The first load runs only after the views are looked up, so the callback can use
        // refreshLayout and recyclerView.
        loadHouses();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 加载数据
     */
    public void loadHouses() {
        // The request carries the current page and is enqueued asynchronously; the callback bodies
        // run later, after onCreate has returned.
        AppUtils.getService(InvestigationApi.class).getInvestigationHouses(
                new InvestigationCommunityRequestModel(currentPage))
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onSuccess(ApiResult obj) {
                        // The cast assumes this call always delivers an
                        // IncestigationRateHouseModel.
                        IncestigationRateHouseModel model = (IncestigationRateHouseModel) obj;
                        // The indicator and both animations are stopped before the destroyed
                        // check, whichever gesture started the request, so nothing keeps spinning
                        // after the response arrives.
                        dismissFirstLoad(InvestigationRateCommunityActivity.this);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        // From here on, views and the adapter are touched only while the activity
                        // is still alive.
                        if (AppUtils.isDestroyed(InvestigationRateCommunityActivity.this)) {
                            return;
                        }
                        if (model != null) {
                            if (model.isOk()) {
                                // A null or empty page leaves the items already shown in place; a
                                // model that is not ok shows its info text as a toast instead.
                                if (model.getQuestionHouseList()!= null
                                        && model.getQuestionHouseList().size() > 0) {

                                    // The old list is emptied before the field is pointed at the
                                    // response's list.
                                    houseList.clear();
                                    houseList = model.getQuestionHouseList();
                                    // The adapter is created lazily on the first non-empty result;
                                    // later results go through setNewData.
                                    if(adapter == null){
                                        adapter=new InvestigationHouseAdapter(R.layout.item_investigation_house,houseList);
                                        recyclerView.setAdapter(adapter);
                                    }else {
                                        adapter.setNewData(houseList);
                                    }

                                    // The click listener is replaced on every success, so item
                                    // clicks work with the latest response model.
                                    adapter.setOnItemClickListener(new InvestigationHouseItemClickListener(InvestigationRateCommunityActivity.this, model));
                                }
                            } else {
                                AppUtils.showToast(model.getInfo(), null);
                            }

                        }
                    }

                    @Override
                    public void onError(String error) {
                        // On error only the indicators are closed, and the displayed list is left
                        // as it was.
                        dismissFirstLoadOnError(InvestigationRateCommunityActivity.this);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        if (AppUtils.isDestroyed(InvestigationRateCommunityActivity.this)) {
                            return;
                        }
                    }
                });
    }

    /**
     * 加载更多数据
     */
    public void loadMoreHouses() {
        // Sends the same request as loadHouses with the current value of currentPage; the page
        // counter changes only after a successful non-empty response.
        AppUtils.getService(InvestigationApi.class).getInvestigationHouses(
                new InvestigationCommunityRequestModel(currentPage))
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onSuccess(ApiResult obj) {
                        IncestigationRateHouseModel model = (IncestigationRateHouseModel) obj;
                        dismissMoreLoad(InvestigationRateCommunityActivity.this);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        if (AppUtils.isDestroyed(InvestigationRateCommunityActivity.this)) {
                            return;
                        }
                        if (model != null) {
                            if (model.isOk()) {
                                if (model.getQuestionHouseList() != null
                                        && model.getQuestionHouseList().size() > 0) {
                                    // Items are appended only once loadHouses has created the
                                    // adapter; without one, this page is dropped but currentPage
                                    // is still updated.
                                    if (adapter != null) {

                                        // Example: with currentPage 1 and a response giving
                                        // totalPage 3 and pageNumber 2, the items are appended (3
                                        // >= 1) and currentPage becomes 2.
                                        if (model.getTotalPage() >= currentPage) {
                                            houseList.addAll(model.getQuestionHouseList());
                                            adapter.notifyDataSetChanged();

                                        }
                                    }
                                    // Runs whether or not anything was appended.
                                    currentPage = model.getPageNumber();
                                }
                            } else {
                                AppUtils.showToast(model.getInfo(), null);
                            }

                        }
                    }

                    @Override
                    public void onError(String error) {
                        dismissMoreLoadOnError(InvestigationRateCommunityActivity.this);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        if (AppUtils.isDestroyed(InvestigationRateCommunityActivity.this)) {
                            return;
                        }
                    }
                });
    }

    /**
     * All four helpers call dismissLoadingDelayed; the separate names mark the first-load and
     * load-more paths and their success and error cases.
     */
    public static void dismissFirstLoad(InvestigationRateCommunityActivity investigationRateCommunityActivity) {
        investigationRateCommunityActivity.dismissLoadingDelayed();
    }

    public static void dismissFirstLoadOnError(InvestigationRateCommunityActivity investigationRateCommunityActivity) {
        investigationRateCommunityActivity.dismissLoadingDelayed();
    }

    public static void dismissMoreLoad(InvestigationRateCommunityActivity investigationRateCommunityActivity) {
        investigationRateCommunityActivity.dismissLoadingDelayed();
    }

    public static void dismissMoreLoadOnError(InvestigationRateCommunityActivity investigationRateCommunityActivity) {
        investigationRateCommunityActivity.dismissLoadingDelayed();
    }

}
