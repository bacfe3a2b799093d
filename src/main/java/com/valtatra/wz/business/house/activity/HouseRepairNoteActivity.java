/*
 * Lists the repair records of one device, with pull-to-refresh and an optional keyword search that
 * the title bar's search icon toggles. onCreate reads the "deviceCode" extra, binds the views,
 * creates the adapter with null items and registers RepairItemClickListener,
 * HouseRepairNoteRefresh and HouseRepairNoteClickListener, each built with this activity; then it
 * triggers the first refresh. requestData sends the keyword, device code and a fixed
 * interfaceVersion in a map. Its inline callback finishes the refresh, fills the adapter and sets
 * the empty view. reloadData and getAdapter are static wrappers that take the activity.
 */
package com.valtatra.wz.business.house.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.house.adapter.RepairAdapter;
import app.house.api.HouseApi;
import app.house.listener.HouseRepairNoteClickListener;
import app.house.listener.HouseRepairNoteRefresh;
import app.house.listener.RepairItemClickListener;
import app.ui.dialog2.LogUtils;

import app.util.AppUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.result.RepairNoteListData;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.framework.base.activity.title.DefaultTitle;

import java.util.HashMap;
import java.util.Map;

public class HouseRepairNoteActivity extends BaseTitleActivity {

    public RecyclerView recyclerView;

    public EditText keywordInput;
    public View searchButton;
    public View emptyView;

    public View searchLayout;

    public RepairAdapter adapter;

    public SmartRefreshLayout refreshLayout;

    public String deviceCode;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_house_repair_record;
    }

    /**
     * The parameter titleBar hides the inherited field of the same name, so the search icon is set
     * on the DefaultTitle passed in.
     */
    @Override
    public void onTitleInit(DefaultTitle titleBar) {
        int padding = AppUtils.dp(10.0F);
        ImageView rightView = new ImageView(this);
        rightView.setPadding(padding, padding, padding, padding);
        rightView.setImageResource(R.mipmap.title_search);
        // The icon gets a fixed 40 by 40 box, built from AppUtils.dp values, with 10 of padding on
        // each side.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                AppUtils.dp(40.0F), AppUtils.dp(40.0F));
        rightView.setLayoutParams(params);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing search clears the keyword and calls autoRefresh() on the refresh layout, so the
                // list is requested again without the filter.
                if (searchLayout.getVisibility() == View.VISIBLE) {
                    searchLayout.setVisibility(View.GONE);
                    keywordInput.setText("");
                    refreshLayout.autoRefresh();
                } else {
                    searchLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        titleBar.setRightView(rightView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This uses the inherited titleBar field, not the parameter of onTitleInit.
        titleBar.setBackgroundResource(R.mipmap.title_background);

        setTitle("维修记录");

        deviceCode = getIntent().getStringExtra("deviceCode");

        searchLayout = findViewById(R.id.searchLayout);
        searchButton = findViewById(R.id.search_confirm);
        keywordInput = findViewById(R.id.search_edit);
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty_view);
        refreshLayout = findViewById(R.id.refreshLayout);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Only pull-down refresh exists. The request sends no paging values.
        refreshLayout.setEnableLoadMore(false);

        adapter = new RepairAdapter(this, null);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        adapter.childClickListener = new RepairItemClickListener(this);

        refreshLayout.setOnRefreshListener(new HouseRepairNoteRefresh(this));

        searchButton.setOnClickListener(new HouseRepairNoteClickListener(this));

        // This runs after the refresh listener is registered, so the first load goes through it.
        refreshLayout.autoRefresh();
    }

    /**
     * The keyword is sent exactly as typed, without trimming. It is "" before any search, and
     * again after the search bar is closed.
     */
    public final void requestData() {
        Map<String, Object> request = new HashMap<>();
        request.put("keyWord", keywordInput.getText().toString());
        request.put("deviceCode", deviceCode);
        request.put("interfaceVersion", 19000101);

        LogUtils.log(AppUtils.toJson(request));

        AppUtils.getApi(HouseApi.class).getRepairNoteList(request)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onError(String msg) {
                        // On error a toast is shown and the refresh is finished; the list and the
                        // empty view are not touched.
                        refreshLayout.finishRefresh();
                        AppUtils.showToast(msg, null);
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        // The cast assumes the callback delivers a RepairNoteListData. Any other
                        // ApiResult subtype would throw ClassCastException here.
                        RepairNoteListData homeIndex = (RepairNoteListData) result;
                        refreshLayout.finishRefresh();
                        // The items are replaced before isOk is checked, so a response that is not
                        // ok still swaps in its list, which may be null.
                        getAdapter(HouseRepairNoteActivity.this).setItems(homeIndex.getRepairInfoList());
                        if (homeIndex.isOk()) {
                            // An ok response with a null or empty list shows the empty view. With
                            // three records, the view is hidden.
                            if (homeIndex.getRepairInfoList() == null || homeIndex.getRepairInfoList().size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                        } else {
                            // A response that is not ok always shows the empty view and toasts the
                            // server's info text.
                            emptyView.setVisibility(View.VISIBLE);
                            AppUtils.showToast(homeIndex.getInfo(), null);
                        }
                    }
                });
    }


    /**
     * The intent carries only "deviceCode". A non-Activity context gets FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context,String deviceCode) {
        Intent intent = new Intent(context, HouseRepairNoteActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("deviceCode",deviceCode);
        context.startActivity(intent);
    }


    /**
     * This requests again directly and does not go through refreshLayout, so no refresh animation
     * is started here.
     */
    public static void reloadData(HouseRepairNoteActivity houseRepairNoteActivity) {
        houseRepairNoteActivity.requestData();
    }

    public static RepairAdapter getAdapter(HouseRepairNoteActivity activity) {
        return activity.adapter;
    }
}
