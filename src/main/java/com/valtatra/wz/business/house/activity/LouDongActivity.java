/*
 * Shows one building's details. start passes a tableId, onCreate reads it back, binds ten text
 * views and enqueues getBuildingDetail with a LouDongCallback that holds this activity. The
 * callback can end the loading dialog through the static hideLoading.
 */
package com.valtatra.wz.business.house.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.house.api.HouseApi;
import app.house.listener.LouDongCallback;
import app.ui.dialog2.LogUtils;

import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.request.HouseZhuangRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

public class LouDongActivity extends BaseTitleActivity {

    public TextView floorText;
    public TextView unitText;
    public TextView roomCountText;
    public TextView elevatorText;
    public TextView buildYearText;
    public TextView structureText;
    public TextView lowestFloorText;
    public TextView highestFloorText;
    public TextView ownerCountText;
    public TextView areaText;

    // Static entry point for the request callback
    public static void hideLoading(LouDongActivity activity) {
        activity.dismissLoadingDelayed();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_loudong;
    }

    /**
     * Building id from the intent; -1 when no extra was put, and it is logged and then sent as the
     * request's tableId.
     */
    public long tableId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitle("楼幢情况");

        tableId = getIntent().getLongExtra("tableId", -1);

        LogUtils.log(tableId + "");

        floorText = findViewById(R.id.tv_ldqk_item2);
        unitText = findViewById(R.id.tv_ldqk_item1);
        roomCountText = findViewById(R.id.tv_ldqk_item3);
        elevatorText = findViewById(R.id.tv_ldqk_item4);
        buildYearText = findViewById(R.id.tv_ldqk_item12);
        structureText = findViewById(R.id.tv_ldqk_item5);
        lowestFloorText = findViewById(R.id.tv_ldqk_item11);
        highestFloorText = findViewById(R.id.tv_ldqk_item7);
        ownerCountText = findViewById(R.id.tv_ldqk_item6);
        areaText = findViewById(R.id.tv_ldqk_item10);

        // The loading dialog goes up before the request is enqueued, so it covers the whole round
        // trip until hideLoading runs.
        showLoadingDialog("正在加载中...");
        HouseZhuangRequestModel model = new HouseZhuangRequestModel();

        model.setTableId(tableId);
        // interfaceVersion carries the same value as the complex-detail and equipment requests.
        model.setInterfaceVersion(19000101);

        AppUtils.createApi(HouseApi.class).getBuildingDetail(model).enqueue(new LouDongCallback(this));
    }

    public static void start(Context context, long tableId) {
        Intent intent = new Intent(context, LouDongActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("tableId", tableId);
        context.startActivity(intent);
    }
}
