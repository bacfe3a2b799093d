/*
 * Loads the materials tied to one device and shows them in a list. onCreate reads the
 * "deviceCode", "confirmEcode" and "finalPlanEcode" extras, puts them into a
 * RelationCaiLiaoRequestModel, shows a loading dialog and enqueues getRelatedMaterials with a
 * RelationCaiLiaoCallback built from this activity. The request is sent once per onCreate; nothing
 * on this screen refreshes it. The static reload only dismisses the loading dialog after a delay.
 */
package com.valtatra.wz.business.house.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.house.adapter.RelationCaiLiaoAdapter;
import app.house.api.HouseApi;
import app.house.listener.RelationCaiLiaoCallback;
import app.ui.dialog2.LogUtils;

import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.request.RelationCaiLiaoRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

public class HouseRelationCaiLiaoActivity extends BaseTitleActivity {

    public RecyclerView recyclerView;
    public View loadingView;

    public RelationCaiLiaoAdapter adapter;

    public String deviceCode;
    public String confirmEcode;
    public String finalPlanEcode;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_house_relation_cailiao;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.title_background);

        // Any missing extra comes back as null and goes into the request as null.
        deviceCode = getIntent().getStringExtra("deviceCode");
        confirmEcode = getIntent().getStringExtra("confirmEcode");
        finalPlanEcode = getIntent().getStringExtra("finalPlanEcode");

        setTitle("相关材料");

        recyclerView = findViewById(R.id.rv_data);
        loadingView = findViewById(R.id.emptyView);

        // The adapter starts with null items.
        adapter = new RelationCaiLiaoAdapter(this, null);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // The loading dialog stays up until reload dismisses it.
        showLoadingDialog("正在加载中...");
        RelationCaiLiaoRequestModel request = new RelationCaiLiaoRequestModel();
        request.setConfirmEcode(confirmEcode);
        request.setDeviceCode(deviceCode);
        request.setFinalPlanEcode(finalPlanEcode);

        // The request is logged as JSON before it is sent.
        LogUtils.log(AppUtils.toJson(request));

        AppUtils.getApi(HouseApi.class).getRelatedMaterials(request).enqueue(new RelationCaiLiaoCallback(this));
    }

    /**
     * The parameter order is deviceCode, confirmEcode, finalPlanEcode, and each value goes into
     * the extra with the same name.
     */
    public static void start(Context context, String deviceCode, String confirmEcode, String finalPlanEcode) {
        Intent intent = new Intent(context, HouseRelationCaiLiaoActivity.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK. An Activity context launches into its own task without it.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("deviceCode", deviceCode);
        intent.putExtra("confirmEcode", confirmEcode);
        intent.putExtra("finalPlanEcode", finalPlanEcode);
        context.startActivity(intent);
    }

    /**
     * This does not request data again. It only closes the loading dialog, with a delay.
     */
    public static void reload(HouseRelationCaiLiaoActivity activity) {
        activity.dismissLoadingDelayed();
    }

}
