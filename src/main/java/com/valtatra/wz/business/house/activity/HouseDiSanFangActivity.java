/*
 * Lists third-party organisations for one confirmEcode. start passes the code as an extra, and
 * onCreate reads it and sets up a vertical list that starts empty. It then logs the request
 * parameters as JSON and posts them through HouseApi.getThirdPartyList. HouseDiSanFangLoadCallback
 * receives the reply along with this activity. dismissLoading is the static hook that closes the
 * loading dialog through dismissLoadingDelayed.
 */
package com.valtatra.wz.business.house.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.house.listener.HouseDiSanFangLoadCallback;
import app.house.adapter.DiSanFangAdapter;
import app.house.api.HouseApi;
import app.ui.dialog2.LogUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.HashMap;
import java.util.Map;

public class HouseDiSanFangActivity extends BaseTitleActivity {

    public RecyclerView thirdPartyRecycler;
    public DiSanFangAdapter thirdPartyAdapter;
    public View emptyView;

    public String confirmEcode;

    public static void dismissLoading(HouseDiSanFangActivity activity) {
        activity.dismissLoadingDelayed();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_house_di_san_fang;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        // The intent is read before the views are set up. The value is null if start was not used
        // or the extra is missing.
        confirmEcode = getIntent().getStringExtra("confirmEcode");
        setTitle("第三方机构情况");

        thirdPartyRecycler = findViewById(R.id.ms_recycler_photo);
        emptyView = findViewById(R.id.ms_view_empty);

        thirdPartyAdapter = new DiSanFangAdapter(this,null);

        thirdPartyRecycler.setAdapter(thirdPartyAdapter);
        thirdPartyRecycler.setNestedScrollingEnabled(false);
        thirdPartyRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        showLoadingDialog("正在加载中...");

        // The request is sent as a plain map with exactly these two keys rather than a model
        // class. A null confirmEcode is stored as a null value, which HashMap allows.
        Map<String ,Object> params  = new HashMap<>();

        params.put("confirmEcode",confirmEcode);
        params.put("interfaceVersion",19000101);
        // Logs the exact JSON body before it is sent.
        LogUtils.log(AppUtils.toJson(params));

        HouseApi houseApi = AppUtils.createApi(HouseApi.class);

        houseApi.getThirdPartyList(params).enqueue(new HouseDiSanFangLoadCallback(this));
    }


    /**
     * Puts the code under "confirmEcode", the key onCreate reads. FLAG_ACTIVITY_NEW_TASK is added
     * only for non-Activity contexts.
     */
    public static void start(Context context,String confirmEcode) {
        Intent starter = new Intent(context,HouseDiSanFangActivity.class);
        if(!(context instanceof Activity)){
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("confirmEcode",confirmEcode);
        context.startActivity(starter);
    }
}
