/*
 * Shows the user's repair requests in a vertical list inside a pull-to-refresh layout. onCreate
 * binds the views, attaches an empty RepairAdapter and a RepairRefreshListener, then calls
 * loadRepairs. loadRepairs posts one page request through PersonHouseApi. Its callback resets both
 * refresh indicators and closes the loading dialog, then either hands the returned list to the
 * adapter or shows the empty view. The public fields repairs, adapter, pageNumber and totalCount
 * hold the state that loadRepairs reads and writes.
 */
package com.valtatra.wz.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.personal.listener.RepairRefreshListener;
import app.personal.adapter.RepairAdapter;
import app.ui.dialog2.LogUtils;
import app.api.personal.PersonHouseApi;
import app.base.result.ApiResult;
import app.base.callback.ResponseCallback;

import app.util.AppUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.model.Repair;
import com.valtatra.wz.business.personal.model.result.RepairListData;
import com.valtatra.wz.business.wxzj.model.request.WxzjRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class PersonMyRepairActivity extends BaseTitleActivity {
    /**
     * After a successful non-empty response this points at the response's own list, the same
     * object given to the adapter, not at the ArrayList made in onCreate.
     */
    public List<Repair> repairs;
    public RecyclerView recyclerView;
    public RepairAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public View emptyView;

    /**
     * One-based page index sent with each request; this class reads it but does not change it.
     */
    public int pageNumber = 1;
    /**
     * Set only from a successful response that carried at least one repair.
     */
    public int totalCount;

    /**
     * A non-Activity context has no task to launch into, so the intent needs
     * FLAG_ACTIVITY_NEW_TASK or Android can refuse the start.
     */
    public static void start(Context parent) {
        Intent intent = new Intent(parent, PersonMyRepairActivity.class);
        if (!(parent instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        parent.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.person_my_repair_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.deep_blue);
        setTitle("我的报修");

        repairs = new ArrayList<>();
        repairs.clear();
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty_layout);
        refreshLayout = findViewById(R.id.refresh_layout);
        // The adapter starts with a null item list and is filled later by setItems.
        adapter = new RepairAdapter(PersonMyRepairActivity.this, null);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        //设置刷新加载框架
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivityContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivityContext()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Both pull-down and pull-up gestures go to one listener, which receives this activity.
        refreshLayout.setOnRefreshLoadMoreListener(new RepairRefreshListener(this));
        //加载报修列表数据
        loadRepairs();
    }

    public final void loadRepairs() {
        showLoadingDialog("正在加载中...");

        //创建请求模型
        WxzjRequestModel requestModel = new WxzjRequestModel();
        // Each request asks for page pageNumber with 10 records per page, for example page 1 with
        // count 10.
        requestModel.setPageNumber(pageNumber);
        requestModel.setCountPerPage(10);
        requestModel.setInterfaceVersion(19000101L);

        //创建Api
        PersonHouseApi api = AppUtils.createApi(PersonHouseApi.class);
        // The call runs asynchronously; exactly one of onSuccess or onError runs when it finishes.
        api.listRepairs(requestModel).enqueue(new ResponseCallback() {

            @Override
            public void onSuccess(ApiResult result) {
                final RepairListData data = (RepairListData) result;
                LogUtils.log(AppUtils.toJson(data));

                //刷新组件复位
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                dismissLoadingDelayed();

                //请求是正确的
                if (data.isOk()) {
                    List<Repair> list = data.getNsCommonRepairAppList();
                    // A null or empty list shows the empty view but leaves the adapter contents
                    // and totalCount as they were.
                    if (list == null || list.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        repairs.clear();
                        repairs = data.getNsCommonRepairAppList();
                        adapter.setItems(repairs);
                        totalCount = data.getTotalCount();
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    // When isOk is false the server's getInfo text is shown as a toast, and the
                    // adapter is not touched.
                    emptyView.setVisibility(View.VISIBLE);
                    AppUtils.showToast(data.getInfo(), null);
                }
            }

            @Override
            public void onError(String token) {
                //刷新组件复位
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                dismissLoadingDelayed();
                AppUtils.showToast(token, null);
            }
        });
    }
}
