/*
 * Shows a paged list of the user's houses with pull-to-refresh and load-more, and reloads from the
 * first page each time the screen resumes. onCreate reads an optional "type" extra that blanks the
 * title when it is 1. It also binds the header views and sets up a SmartRefreshLayout whose
 * refresh and load-more gestures both go to HouseRefreshListener. loadData sends the current
 * pageIndex to listCommonHouses. On success it stops both refresh indicators and posts a
 * PersonHouseRefreshCallback carrying the response. On error it closes the loading dialog, stops
 * the indicators and shows the message. pageIndex is public, so the refresh listener, which
 * receives this activity, can change it before loadData runs.
 */
package com.valtatra.wz.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.api.personal.PersonHouseApi;
import app.personal.adapter.ResourceAdapter;
import app.personal.listener.HouseRefreshListener;
import app.personal.listener.MyHouseClickListener;
import app.personal.listener.HouseAddClickListener;
import app.personal.listener.PersonHouseRefreshCallback;
import app.ui.dialog2.LogUtils;
import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.valtatra.wz.business.personal.model.EmpjHousingResourcesApp;
import com.valtatra.wz.business.personal.model.request.PersonHouseRequestModel;
import com.valtatra.wz.business.personal.model.result.PersonHouseData;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;
import com.valtatra.wz.R;

/**
 * 我的房屋
 */
public class PersonHouseActivity extends BaseTitleActivity {
    public TextView countView;
    public TextView sellButton;
    public TextView nameView;
    public TextView addView;
    public View headerView;
    public View emptyView;
    public ImageView avatarView;
    public ResourceAdapter listAdapter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Page number sent with each request; onResume sets it back to 1.
     */
    public int pageIndex = 1;
    /**
     * 0 unless the "type" extra says otherwise; the value 1 clears the title text.
     */
    public int pageType = 0;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PersonHouseActivity.class);
        if (!(context instanceof Activity)) {
            // 上下文不是活动时，设置意图标识
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static Context contextOf(PersonHouseActivity activity) {
        return activity.getActivityContext();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_person_house;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置标题栏背景
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        Intent intent = getIntent();
        // A missing "type" extra counts as 0 and gives the 我的房屋 title.
        pageType = intent.getIntExtra("type", 0);
        if (pageType == 1) {
            setTitle("");
        } else {
            setTitle("我的房屋");
        }
        // Each onCreate creates a new empty list, so no entries carry over into a new instance of
        // the screen.
        houseList = new ArrayList<EmpjHousingResourcesApp>();
        houseList.clear();
        recyclerView = findViewById(R.id.personRecycler);
        headerView = findViewById(R.id.headerView);
        sellButton = findViewById(R.id.sellButton);
        countView = findViewById(R.id.countView);
        emptyView = findViewById(R.id.emptyView2);
        nameView = findViewById(R.id.nameView);
        addView = findViewById(R.id.addView);
        refreshLayout = findViewById(R.id.houseRefresh);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setEnableRefresh(true);
        // Both gestures are enabled and share one HouseRefreshListener. That listener gets the
        // activity, so it can reach pageIndex and loadData.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new HouseRefreshListener(this));
        avatarView = findViewById(R.id.avatarView);
        AppUtils.loadImage(getActivityContext(), R.mipmap.house_avatar_default, avatarView, 30, false, R.mipmap.house_avatar_default);
        addView.setOnClickListener(new MyHouseClickListener(this));
        sellButton.setOnClickListener(new HouseAddClickListener(this));
        listAdapter = new ResourceAdapter(this, null);
        recyclerView.setAdapter(listAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting pageIndex before loadData means returning to the screen shows page 1 again,
        // even after load-more had moved further on.
        pageIndex = 1;
        // 加载数据
        loadData();
    }

    public List<EmpjHousingResourcesApp> houseList;

    /**
     * 获取房屋列表
     */
    public final void loadData() {
        showLoadingDialog("正在加载中...");
        // The request model is built from pageIndex at call time, so any caller that wants another
        // page must change pageIndex before calling loadData.
        AppUtils.getApi(PersonHouseApi.class).listCommonHouses(new PersonHouseRequestModel(pageIndex)).enqueue(new PersonHouseActivityHost(this) {
            @Override
            public void onSuccess(ApiResult result) {
                // The result is cast directly to PersonHouseData; any other ApiResult subtype
                // arriving here would throw ClassCastException.
                PersonHouseData data = (PersonHouseData) result;
                LogUtils.log(AppUtils.toJson(data));
                // Both the success and the error branch call finishRefresh() and finishLoadMore() on the refresh layout
                // first. Keep these two calls paired in each branch.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Inside the anonymous host, this is the PersonHouseActivityHost instance rather
                // than the activity, and that object is what the refresh callback receives along
                // with the data. This branch does not close the loading dialog directly.
                postDelayedTask(new PersonHouseRefreshCallback( this , data));
            }

            @Override
            public void onError(String msg) {
                // On failure the loading dialog is closed first, then both indicators stop, then
                // the server's message is shown as a toast.
                dismissLoadingDelayed();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                AppUtils.showToast(msg, null);
            }
        });
    }

}
