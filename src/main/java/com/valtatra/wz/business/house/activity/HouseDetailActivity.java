/*
 * Shows one house's details. start puts the id under "tableId", and onCreate reads it back, or -1
 * if it is absent. onCreate then binds the labelled text views and a vertical building-info list
 * whose child clicks go to HouseBuildingItemClickListener. Finally it shows a loading dialog and
 * calls HouseApi.getHouseDetail, with HouseDetailLoadCallback receiving the reply and this
 * activity. showViewState lets code holding the activity post a DelayedTask through
 * postDelayedTask.
 */
package com.valtatra.wz.business.house.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.house.listener.HouseBuildingItemClickListener;
import app.house.listener.HouseDetailLoadCallback;
import app.house.adapter.BuildingInfoAdapter;
import app.house.api.HouseApi;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.request.HouseDetailRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

/**
 * 房屋详情
 *
 */
public class HouseDetailActivity extends BaseTitleActivity {

    public RecyclerView detailRecycler;
    public TextView buildingNameView,unitView,floorView,roomView,areaView,typeView,orientationView,useView,ownershipView,statusView,remarkView;
    public BuildingInfoAdapter detailAdapter;
    public long tableId;

    /**
     * Static forwarder: posts the given task through the activity's postDelayedTask.
     */
    public static void showViewState(HouseDetailActivity activity, BaseTitleActivity.DelayedTask state) {
        activity.postDelayedTask(state);
    }

    /**
     * The key "tableId" must match the key onCreate reads. FLAG_ACTIVITY_NEW_TASK is set only for
     * non-Activity contexts, as Android requires.
     */
    public static void start (Context context,long id){
        Intent starter = new Intent(context,HouseDetailActivity.class);
        if(!(context instanceof Activity)){
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("tableId",id);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_house_detail;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        setTitle("小区情况");

        // Defaults to -1 when the extra is missing, and that value is still sent in the request.
        tableId = getIntent().getLongExtra("tableId",-1);

        detailRecycler = findViewById(R.id.ms_recycler_photo);
        buildingNameView = findViewById(R.id.ms_building_name);
        unitView = findViewById(R.id.ms_unit);
        floorView = findViewById(R.id.ms_floor);
        roomView = findViewById(R.id.ms_room);
        areaView = findViewById(R.id.ms_house_area);
        typeView = findViewById(R.id.ms_type);
        orientationView = findViewById(R.id.ms_orientation);
        useView = findViewById(R.id.ms_use);
        ownershipView = findViewById(R.id.ms_ownership);
        statusView = findViewById(R.id.ms_status);
        remarkView = findViewById(R.id.ms_remark);

        // The adapter starts with no items.
        detailAdapter = new BuildingInfoAdapter(this,null);

        detailRecycler.setAdapter(detailAdapter);
        detailRecycler.setNestedScrollingEnabled(false);
        detailRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, /*reverse = */false));
        // The child click listener is assigned as a public field and receives this activity, so
        // row clicks can act on it.
        detailAdapter.childClickListener = new HouseBuildingItemClickListener(this);

        // Shown before the asynchronous request is queued, so it covers the wait for the reply.
        showLoadingDialog("正在加载中...");

        HouseDetailRequestModel requestModel = new HouseDetailRequestModel();
        requestModel.setTableId(tableId);
        requestModel.setInterfaceVersion(19000101);

        HouseApi houseApi = AppUtils.createApi(HouseApi.class);

        houseApi.getHouseDetail(requestModel).enqueue(new HouseDetailLoadCallback(this));

    }
}
