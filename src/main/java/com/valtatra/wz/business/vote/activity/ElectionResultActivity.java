/*
 * Shows the result of one election. onCreate binds the title, candidate list, footer and empty
 * layouts and reads the ElectionsListItemModel from the Intent. When the model is present, it
 * requests getElectionResult with the model's tableId and opinion code and passes this activity to
 * ElectionResultCallback. getEmptyLayout and getFooterLayout hand those layouts to code holding
 * only the activity; unlike the detail screen, no loading state is shown here.
 */
package com.valtatra.wz.business.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vote.listener.ElectionResultCallback;

import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.adapter.ElectionResultAdapter;
import com.valtatra.wz.business.vote.model.ElectionGoHandleModel;
import com.valtatra.wz.business.vote.model.ElectionsListItemModel;
import com.valtatra.wz.business.vote.model.VoteGoHandleRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.List;

import vote.investigation.api.InvestigationApi;
import app.util.AppUtils;

/**
 * 选举结果
 */
public class ElectionResultActivity extends BaseTitleActivity{
    public TextView tvTitle;

    public RecyclerView recyclerCandidates;
    public ElectionResultAdapter resultAdapter;

    public LinearLayout layoutFooter;
    public RelativeLayout layoutEmpty;
    public ImageView ivEmpty;
    public ElectionsListItemModel itemModel;

    public List<ElectionGoHandleModel.CandiDataBean> candidateList;

    public static RelativeLayout getEmptyLayout(ElectionResultActivity activity) {
        return activity.layoutEmpty;
    }

    public static LinearLayout getFooterLayout(ElectionResultActivity activity) {
        return activity.layoutFooter;
    }

    /**
     * The model goes in as a Serializable under item_model, the key onCreate reads back.
     */
    public static void start(Context context, ElectionsListItemModel itemModel) {
        Intent intent = new Intent(context, ElectionResultActivity.class);

        // 如果非Activity上下文启动Activity
        if (!(context instanceof Activity)) {
            // Android requires this flag when startActivity is called from a context that is not
            // an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("item_model",itemModel);

        context.startActivity(intent);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_election_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.vote_title_bg);
        setTitle("业委会选举结果");
        tvTitle = findViewById(R.id.tvTitle);
        recyclerCandidates = findViewById(R.id.recyclerCandidates);
        layoutFooter = findViewById(R.id.layoutFooter);
        layoutEmpty = findViewById(R.id.layoutEmpty);
        ivEmpty = findViewById(R.id.ivEmpty);

        // Candidates are listed vertically, one row each.
        recyclerCandidates.setLayoutManager(new LinearLayoutManager(this));
        Intent intent = getIntent();
        if (intent != null) {
            itemModel = (ElectionsListItemModel) intent.getSerializableExtra("item_model");
        }

        // Without a model there is no id to query, so the screen closes. finish does not return
        // from onCreate, which is why the request sits in the else branch.
        if (itemModel == null) {
            finish();
        } else {
            // 请求API
            AppUtils.createService(InvestigationApi.class)
                    .getElectionResult(new VoteGoHandleRequestModel(itemModel.getTableId(), itemModel.getOwnerVoteOpinCode()))
                    .enqueue(new ElectionResultCallback(this));
        }
    }
}
