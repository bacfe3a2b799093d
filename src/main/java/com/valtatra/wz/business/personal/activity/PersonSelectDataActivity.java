/*
 * Lets the user pick one level of a location hierarchy per launch. selectType chooses the list to
 * request, and projectCode carries the parent level's code. start launches the page for a result.
 * Item taps go to PersonSelectDataItemClickListener. Each level's response goes to its own
 * callback, which receives this activity. The adapter is also given selectType.
 */
package com.valtatra.wz.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.personal.listener.PersonSelectDataItemClickListener;
import app.personal.listener.SelectAreaCallback;
import app.personal.listener.SelectBuildingCallback;
import app.personal.listener.SelectUnitCallback;
import app.personal.listener.SelectHouseCallback;
import app.personal.adapter.LocationLevelAdapter;
import app.api.personal.PersonHouseApi;
import app.page.query.VersionedRequest;

import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.model.request.SelectNumRequestModel;
import com.valtatra.wz.business.personal.model.request.SelectUnitRequestModel;
import com.valtatra.wz.business.personal.model.request.SelectZhuangRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

//选择小区、楼幢、单元、室号
public class PersonSelectDataActivity extends BaseTitleActivity {

    public RecyclerView listRecyclerView;
    public LocationLevelAdapter adapter;
    public View emptyView;

    //请求类型（0：小区列表，1：楼幢列表，2：单元列表，3：室号列表）
    public int selectType = 0;
    //当前层级的代码（选择楼幢为项目代码，选择单元为楼幢代码，选择室号为单元代码）
    public String projectCode = null;

    /**
     * 开始此Activity的工厂方法
     */
    public static void start(Context context, int selectType, String projectCode, int requestCode) {
        // The context must be an Activity, because it is cast to call startActivityForResult. The
        // code extra may be null for type 0.
        Intent intent = new Intent(context, PersonSelectDataActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", selectType);
        intent.putExtra("code", projectCode);
        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.person_select_area_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleBackgroundColor(R.color.colorPrimary);

        // A missing type defaults to 0, the project list. A missing code leaves projectCode null.
        selectType = getIntent().getIntExtra("type", 0);
        projectCode = getIntent().getStringExtra("code");
        listRecyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty_layout);
        adapter = new LocationLevelAdapter(this, null, selectType);
        listRecyclerView.setAdapter(adapter);
        listRecyclerView.setNestedScrollingEnabled(false);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Set directly on the adapter's public field after construction.
        adapter.childClickListener = new PersonSelectDataItemClickListener(this);
        //区分不同请求类型(0：小区列表，1：楼幢列表，2：单元列表，3：室号列表)
        if (selectType == 0) {
            setTitle("选择小区");
            showLoadingDialog("正在加载中...");
            // The top level has no parent code, so a plain VersionedRequest is sent.
            AppUtils.createApi(PersonHouseApi.class).listNotJoinProjects(new VersionedRequest()).enqueue(new SelectAreaCallback(this));
        } else if (selectType == 1) {
            setTitle("选择楼幢");
            showLoadingDialog("正在加载中...");

            //创建请求模型
            SelectZhuangRequestModel requestModel = new SelectZhuangRequestModel();
            // At this level projectCode holds a project code.
            requestModel.setProjecteCode(projectCode);
            requestModel.setInterfaceVersion(19000101L);

            //创建Api
            PersonHouseApi api = AppUtils.createApi(PersonHouseApi.class);
            //请求获取数据
            api.listNotJoinBuildings(requestModel).enqueue(new SelectBuildingCallback(this));
        } else if (selectType == 2) {
            setTitle("选择单元");
            showLoadingDialog("正在加载中...");

            //创建请求模型
            SelectUnitRequestModel requestModel = new SelectUnitRequestModel();
            requestModel.setBuildingeCode(projectCode);
            requestModel.setInterfaceVersion(19000101L);

            //创建Api
            PersonHouseApi api = AppUtils.createApi(PersonHouseApi.class);
            //请求获取数据
            api.listNotJoinUnits(requestModel).enqueue(new SelectUnitCallback(this));
        } else if (selectType == 3) {
            setTitle("选择室号");
            showLoadingDialog("正在加载中...");

            //创建请求模型
            SelectNumRequestModel requestModel = new SelectNumRequestModel();
            // At this level projectCode holds a unit code.
            requestModel.setUniteCode(projectCode);
            requestModel.setInterfaceVersion(19000101L);

            //创建Api
            PersonHouseApi api = AppUtils.createApi(PersonHouseApi.class);
            //请求获取数据
            api.listNotJoinHouses(requestModel).enqueue(new SelectHouseCallback(this));
        }
    }
}
