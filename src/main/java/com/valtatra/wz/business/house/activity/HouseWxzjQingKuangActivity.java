/*
 * Shows a residential complex's details and its list of buildings. onCreate reads the tableId
 * extra, binds the text views, sets up a vertical list backed by BuildingInfoAdapter and enqueues
 * getHouseDetail with a WxzjQingKuangCallback. That callback and the LouDongItemClickListener
 * attached to the adapter both hold this activity and reach the adapter and the loading state
 * through the two static helpers.
 */
package com.valtatra.wz.business.house.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.house.adapter.BuildingInfoAdapter;
import app.house.api.HouseApi;
import app.house.listener.LouDongItemClickListener;
import app.house.listener.WxzjQingKuangCallback;

import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.request.HouseDetailRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

public class HouseWxzjQingKuangActivity extends BaseTitleActivity {

    public TextView nameText;
    public TextView addressText;
    public TextView developerText;
    public TextView buildYearText;
    public TextView areaText;
    public TextView buildingCountText;
    public TextView houseCountText;
    public TextView greenRateText;
    public TextView parkingText;
    public TextView propertyFeeText;
    public TextView managerText;
    public RecyclerView recyclerView;
    public BuildingInfoAdapter adapter;

    /**
     * Record id from the intent; -1 when the extra is missing, and it is sent unchanged as the
     * detail request's tableId.
     */
    public long tableId;

    // Static entry points for the request and item callbacks
    public static BuildingInfoAdapter getAdapter(HouseWxzjQingKuangActivity activity) {
        return activity.adapter;
    }

    public static void hideLoading(HouseWxzjQingKuangActivity activity) {
        activity.dismissLoadingDelayed();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_house_xq_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleBackgroundColor(R.color.wuz_bg_gray);
        setTitle("小区详情");

        tableId = getIntent().getLongExtra("tableId", -1);

        recyclerView = findViewById(R.id.recycleview_clphotos);
        nameText = findViewById(R.id.txt_xiaoqu_name);
        addressText = findViewById(R.id.tv_dz_item1);
        developerText = findViewById(R.id.tv_dz_item9);
        buildYearText = findViewById(R.id.tv_dz_item8);
        areaText = findViewById(R.id.tv_dz_item7);
        buildingCountText = findViewById(R.id.txt_louhao);
        houseCountText = findViewById(R.id.tv_rk_item1);
        greenRateText = findViewById(R.id.tv_dz_item2);
        parkingText = findViewById(R.id.tv_dz_item3);
        propertyFeeText = findViewById(R.id.tv_dz_item4);
        managerText = findViewById(R.id.tv_dz_item);

        // The adapter starts with null data and stays reachable by the callbacks through
        // getAdapter.
        adapter = new BuildingInfoAdapter(this, null);
        recyclerView.setAdapter(adapter);

        // With nested scrolling off, the list does not handle scroll gestures apart from its
        // parent.
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Taps on a building row go to LouDongItemClickListener, which holds this activity.
        adapter.childClickListener = new LouDongItemClickListener(this);

        showLoadingDialog("正在加载中...");
        HouseDetailRequestModel model = new HouseDetailRequestModel();
        model.setTableId(tableId);

        // The same interfaceVersion value is sent by the building and equipment requests in this
        // package.
        model.setInterfaceVersion(19000101);
        AppUtils.createApi(HouseApi.class).getHouseDetail(model).enqueue(new WxzjQingKuangCallback(this));
    }
}
