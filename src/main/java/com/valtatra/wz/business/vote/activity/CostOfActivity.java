/*
 * Lists the cost breakdown of an owner vote passed in as a serializable extra under
 * "OwnerVoteModel", which the static start method writes. onCreate takes the cost list from that
 * model and hands it to a CostMakeUpAdapter in a vertical RecyclerView.
 */
package com.valtatra.wz.business.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.house.adapter.CostMakeUpAdapter;

import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.model.CostMakeUpBean;
import com.valtatra.wz.business.vote.model.DecisionsDetailModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.List;

/**
 * 费用组成
 */
public class CostOfActivity extends BaseTitleActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.activity_house_di_san_fang;
    }

    public CostMakeUpAdapter costAdapter;
    public RecyclerView costRecyclerView;
    public DecisionsDetailModel.OwnerVoteModel ownerVoteModel;
    /**
     * Stays null when the extra is missing or the model has no list, and is passed to the adapter
     * either way.
     */
    public List<CostMakeUpBean> costMakeUpList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        // 通过intent接收数据
        ownerVoteModel = (DecisionsDetailModel.OwnerVoteModel) getIntent().getSerializableExtra("OwnerVoteModel");
        if (ownerVoteModel != null) {
            // Read before the views are set up, so the adapter created below receives the list.
            costMakeUpList = ownerVoteModel.getCostMakeUp();
        }
        setTitle("费用组成");
        costRecyclerView = findViewById(R.id.rv_cost_of);
        findViewById(R.id.emptyView);

        costRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // With nested scrolling turned off, the list does not take part in nested scrolling with a
        // scrolling parent.
        costRecyclerView.setNestedScrollingEnabled(false);
        costAdapter = new CostMakeUpAdapter(this, costMakeUpList);
        costRecyclerView.setAdapter(costAdapter);


    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK for non-Activity contexts, as Android requires, and puts the
     * model under the key onCreate reads.
     */
    public static void start(Context context, DecisionsDetailModel.OwnerVoteModel ownerVoteModel) {
        Intent intent = new Intent(context, CostOfActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("OwnerVoteModel", ownerVoteModel);
        context.startActivity(intent);
    }
}
