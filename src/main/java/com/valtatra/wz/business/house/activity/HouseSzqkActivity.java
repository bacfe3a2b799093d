/*
 * Shows a project's income and expense figures as four summary text views above a transaction
 * list. onCreate reads projectCode from the intent, wires the list adapter with a
 * TransactionItemClickListener, and sends one budget request whose response goes to
 * HouseSzqkRequestCallback with this activity.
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
import app.house.listener.HouseSzqkRequestCallback;
import app.house.listener.TransactionItemClickListener;
import app.house.adapter.TransactionDetailAdapter;
import app.house.api.HouseApi;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.request.HouseSzqkRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

/**
 * 收支情况界面
 */

public class HouseSzqkActivity extends BaseTitleActivity {

    /**
     * Read from the "projectCode" extra, which start writes; the other screens here use
     * "projectECode" as the key.
     */
    public String projectCode;
    public TextView expenseText;
    public TextView incomeText;
    public TextView balanceText;
    public TextView summaryText;
    public TransactionDetailAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Static forwarder to postDelayedTask for code that holds the activity.
     */
    public static void postTask(HouseSzqkActivity activity, BaseTitleActivity.DelayedTask task) {
        activity.postDelayedTask(task);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_house_szqk;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.vote_title_bg);
        setTitle("收支情况");
        projectCode = getIntent().getStringExtra("projectCode");
        recyclerView = findViewById(R.id.recycler_fragment_house_shebei);
        expenseText = findViewById(R.id.house_szqk_text_count_manage_fee);
        incomeText = findViewById(R.id.house_szqk_text_count_income);
        balanceText = findViewById(R.id.house_szqk_text_count_balance);
        summaryText = findViewById(R.id.house_szqk_text_count_allocation);
        // Adapter starts with null items; its click listener is set through the childClickListener
        // field below.
        adapter = new TransactionDetailAdapter(this, null);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter.childClickListener = new TransactionItemClickListener(this);
        //开始请求数据
        showLoadingDialog("正在加载中...");
        HouseSzqkRequestModel requestModel = new HouseSzqkRequestModel();
        requestModel.setProjectCode(projectCode);
        // A fixed interface version set as a long; HouseSheBeiDetailActivity sends the same value
        // inside a map.
        requestModel.setInterfaceVersion(19000101L);
        AppUtils.create(HouseApi.class).getBudgetDetails(requestModel).enqueue(new HouseSzqkRequestCallback(this));
    }

    public static void start(Context context, String projectCode) {
        Intent intent = new Intent(context, HouseSzqkActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("projectCode",projectCode);
        context.startActivity(intent);
    }

}
