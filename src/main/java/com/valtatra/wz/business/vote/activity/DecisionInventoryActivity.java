/*
 * Shows how costs are shared out for one decision table, identified by a "tableId" extra that the
 * static start method writes. onCreate reads the id and calls initView, which sets up the
 * RecyclerView with a lazily created DecisionInventoryAdapter. It then calls initData, which shows
 * loading and enqueues getDecisionInventory on InvestigationApi. DecisionInventoryCallback
 * receives this activity to handle the result. Because initView runs first, the adapter and
 * emptyView exist before the request is sent.
 */
package com.valtatra.wz.business.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vote.adapter.DecisionInventoryAdapter;
import vote.investigation.api.InvestigationApi;
import app.vote.listener.DecisionInventoryCallback;

import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.model.DecisionInventoryRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import app.util.AppUtils;

/**
 * 业主决策-分摊情况页面
 */
public class DecisionInventoryActivity extends BaseTitleActivity {

    public RecyclerView inventoryRecyclerView;
    public DecisionInventoryAdapter inventoryAdapter;
    /**
     * Defaults to 0 when the extra is missing, and the request is still sent with that id.
     */
    public long tableId;
    public String inventoryTag;
    /**
     * Looked up in initView; nothing in this class changes its visibility.
     */
    public View emptyView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_decision_inventory;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);//标题背景颜色
        setTitle("分摊情况");
        Intent intent = getIntent();
        if (intent != null) {
            tableId = intent.getLongExtra("tableId", 0);
        }
        initView();
        initData();
    }

    private void initView() {
        emptyView = findViewById(R.id.view_none);
        inventoryRecyclerView = findViewById(R.id.rv_decision_inventory);
        inventoryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // Goes through the getter, so the adapter attached here is the same instance later callers
        // get.
        inventoryRecyclerView.setAdapter(getInventoryAdapter());
    }

    private void initData() {
        showLoading();
        DecisionInventoryRequestModel requestModel = new DecisionInventoryRequestModel(tableId);
        // The request is enqueued rather than run inline, so onCreate returns at once and
        // DecisionInventoryCallback gets the response. Hiding the loading view is not done in this
        // class.
        AppUtils.createApi(InvestigationApi.class).getDecisionInventory(requestModel).enqueue(new DecisionInventoryCallback(this));
    }

    /**
     * Creates the adapter on the first call and returns that same instance afterwards.
     */
    public DecisionInventoryAdapter getInventoryAdapter() {
        if (inventoryAdapter == null) {
            inventoryAdapter = new DecisionInventoryAdapter();
        }
        return inventoryAdapter;
    }

    /**
     * Puts the id under the "tableId" key that onCreate reads, adding FLAG_ACTIVITY_NEW_TASK when
     * the context is not an Activity.
     */
    public static void start(Context context, long tableId) {
        Intent intent = new Intent(context, DecisionInventoryActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("tableId", tableId);
        context.startActivity(intent);
    }
}
