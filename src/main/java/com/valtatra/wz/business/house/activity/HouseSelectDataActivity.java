/*
 * Serves four selection levels from one screen, chosen by the "type" extra. Type 0 uses
 * listNotJoinProjects, 1 getBuildingList, 2 getUnitList and 3 listNotJoinHouses, and each level
 * has its own callback. The "code" extra carries the parent's code for levels 1 to 3: a project
 * code, then a building code, then a unit code, going by the setters used. The adapter gets the
 * same type, and item clicks go to SelectDataItemClickListener. The four static reload methods
 * each only dismiss the loading dialog after a delay. start opens the screen for a result when it
 * is called from an Activity.
 */
package com.valtatra.wz.business.house.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.personal.PersonHouseApi;
import app.house.api.HouseApi;
import app.house.listener.HouseSelectNumCallback;
import app.house.listener.HouseSelectUnitCallback;
import app.house.listener.SelectAreaCallback;
import app.house.listener.SelectDataItemClickListener;
import app.house.listener.SelectZhuangCallback;
import app.page.query.VersionedRequest;
import app.personal.adapter.LocationLevelAdapter;

import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.model.request.SelectNumRequestModel;
import com.valtatra.wz.business.personal.model.request.SelectUnitRequestModel;
import com.valtatra.wz.business.personal.model.request.SelectZhuangRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

public class HouseSelectDataActivity extends BaseTitleActivity {

    public RecyclerView recyclerView;
    public View emptyView;

    /**
     * The default of 0 also applies when the extra is absent, because getIntExtra falls back to 0.
     */
    public int type = 0;
    public String code;

    public LocationLevelAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_place_select_data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.title_background);

        type = getIntent().getIntExtra("type", 0);
        // Level 0 does not use this value; its request is a bare VersionedRequest.
        code = getIntent().getStringExtra("code");

        recyclerView = findViewById(R.id.rv_data);
        emptyView = findViewById(R.id.emptyView);

        // The adapter is created with null items and the current level type.
        adapter = new LocationLevelAdapter(this, null, type);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        adapter.childClickListener = new SelectDataItemClickListener(this);

        // A type outside 0 to 3 matches no case. The screen then sets no title, shows no loader,
        // sends no request and leaves the list empty.
        switch (type) {
            case 0:
                setTitle("选择小区");
                showLoadingDialog("正在加载中...");
                AppUtils.getApi(PersonHouseApi.class).listNotJoinProjects(new VersionedRequest()).enqueue(new SelectAreaCallback(this));
                break;
            case 1:
                setTitle("选择楼幢");
                showLoadingDialog("正在加载中...");
                SelectZhuangRequestModel request1 = new SelectZhuangRequestModel();
                request1.setProjecteCode(code);
                // Levels 1 to 3 set the same fixed interfaceVersion, passed as a long.
                request1.setInterfaceVersion(19000101L);
                AppUtils.getApi(HouseApi.class).getBuildingList(request1).enqueue(new SelectZhuangCallback(this));
                break;
            case 2:
                setTitle("选择单元");
                showLoadingDialog("正在加载中...");
                SelectUnitRequestModel request2 = new SelectUnitRequestModel();
                request2.setBuildingeCode(code);
                request2.setInterfaceVersion(19000101L);
                AppUtils.getApi(HouseApi.class).getUnitList(request2).enqueue(new HouseSelectUnitCallback(this));
                break;
            case 3:
                setTitle("选择室号");
                showLoadingDialog("正在加载中...");
                SelectNumRequestModel request3 = new SelectNumRequestModel();
                request3.setUniteCode(code);
                request3.setInterfaceVersion(19000101L);
                AppUtils.getApi(PersonHouseApi.class).listNotJoinHouses(request3).enqueue(new HouseSelectNumCallback(this));
                break;
        }
    }

    /**
     * All four reload methods below have the same body: a delayed dismiss of the loading dialog.
     */
    public static void reloadData(HouseSelectDataActivity selectDataActivity) {
        selectDataActivity.dismissLoadingDelayed();
    }

    public static void reloadBuilding(HouseSelectDataActivity selectDataActivity) {
        selectDataActivity.dismissLoadingDelayed();
    }

    public static void reloadUnit(HouseSelectDataActivity selectDataActivity) {
        selectDataActivity.dismissLoadingDelayed();
    }

    public static void reloadRoom(HouseSelectDataActivity selectDataActivity) {
        selectDataActivity.dismissLoadingDelayed();
    }

    /**
     * currentPage is stored as the "type" extra. For example, start(activity, 2, buildingCode, rc)
     * opens level 2 and sends buildingCode as the unit request's building code.
     */
    public static void start(Context context, int currentPage, String code, int requestCode) {
        Intent intent = new Intent(context, HouseSelectDataActivity.class);
        // The new-task flag is added only for contexts that are not Activities, and those contexts
        // take the plain startActivity branch below.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", currentPage);
        intent.putExtra("code", code);
        // A result can only be delivered to an Activity; other contexts just launch the screen
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }
}
