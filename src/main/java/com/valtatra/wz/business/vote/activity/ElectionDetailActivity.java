/*
 * Shows one election's details. onCreate reads an ElectionsListItemModel from the Intent and
 * closes the screen if it is missing. Otherwise it shows loading and requests getElectionDetail
 * with the model's tableId and opinion code, handing the result to ElectionDetailCallback together
 * with this activity. The static accessors give code holding only the activity the header and
 * details layouts, both adapters, the candidate list and the item model; reloadData and
 * refreshData each only end the loading state. A check image toggles between selected and
 * unselected and passes the new state to the file adapter's setExpanded.
 */
package com.valtatra.wz.business.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vote.listener.ElectionDetailCallback;

import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.adapter.ElectionRelatedAdapter;
import com.valtatra.wz.business.vote.adapter.ElectionStagingAdapter;
import com.valtatra.wz.business.vote.model.ElectionGoHandleModel;
import com.valtatra.wz.business.vote.model.ElectionsListItemModel;
import com.valtatra.wz.business.vote.model.FileListBean;
import com.valtatra.wz.business.vote.model.VoteGoHandleRequestModel;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.List;

import vote.investigation.api.InvestigationApi;
import app.util.AppUtils;

/**
 * 我的选举，详情
 */
public class ElectionDetailActivity extends BaseTitleActivity implements View.OnClickListener{
    public TextView tvStatus;
    public RecyclerView recyclerCandidates,recyclerFiles;
    public ImageView ivCheck;

    public ElectionStagingAdapter stagingAdapter;//参选人adapter
    public ElectionRelatedAdapter relatedAdapter;//slide down item

    public RelativeLayout layoutHeader;
    public LinearLayout layoutDetails;

    public List<ElectionGoHandleModel.CandiDataBean> candidateList;
    public List<FileListBean> fileList;

    public ElectionsListItemModel itemModel;

    /**
     * Current state of the check image; it is false on each new screen and flipped by every tap in
     * onClick.
     */
    public boolean isChecked = false;
    public static ElectionsListItemModel getItemModel(ElectionDetailActivity activity) {
        return activity.itemModel;
    }

    public static void reloadData(ElectionDetailActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static RelativeLayout getHeaderLayout(ElectionDetailActivity activity) {
        return activity.layoutHeader;
    }

    public static LinearLayout getDetailsLayout(ElectionDetailActivity activity) {
        return activity.layoutDetails;
    }

    public static ElectionRelatedAdapter getRelatedAdapter(ElectionDetailActivity activity) {
        return activity.relatedAdapter;
    }

    public static void refreshData(ElectionDetailActivity activity) {
        activity.dismissLoadingDelayed();
    }

    /**
     * Returns a raw List, so callers get the candidate beans without a type check.
     */
    public static List getCandidateList(ElectionDetailActivity activity) {
        return activity.candidateList;
    }

    public static ElectionStagingAdapter getStagingAdapter(ElectionDetailActivity activity) {
        return activity.stagingAdapter;
    }

    /**
     * item_model must be a Serializable ElectionsListItemModel, since onCreate reads it back with
     * getSerializableExtra and finishes without it.
     */
    public static void start(Context context, int type, ElectionsListItemModel itemModel) {
        Intent intent = new Intent(context, ElectionDetailActivity.class);

        // 如果非Activity上下文启动Activity
        if (!(context instanceof Activity)) {
            // Android requires a new task when an activity is started from a non-Activity context
            // such as the application.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("item_model",itemModel);
        intent.putExtra("type",type);

        context.startActivity(intent);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_election_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.vote_title_bg);
        setTitle("");

        tvStatus = findViewById(R.id.tvStatus);
        TextView tvTitle = findViewById(R.id.tvTitle);
        CardView layoutDetail = findViewById(R.id.layoutDetail);
        TextView tvContent = findViewById(R.id.tvContent);
        layoutHeader = findViewById(R.id.layoutHeader);
        layoutDetails = findViewById(R.id.layoutDetails);
        ivCheck = findViewById(R.id.ivCheck);
        TextView tvMemberEmpty = findViewById(R.id.tvMemberEmpty);
        LinearLayout layoutFiles = findViewById(R.id.layoutFiles);
        recyclerCandidates = findViewById(R.id.recyclerCandidates);
        recyclerFiles = findViewById(R.id.recyclerFiles);

        // Both lists scroll vertically, one row per candidate or file.
        recyclerCandidates.setLayoutManager(new LinearLayoutManager(this));
        recyclerFiles.setLayoutManager(new LinearLayoutManager(this));

        ivCheck.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            itemModel = (ElectionsListItemModel) intent.getSerializableExtra("item_model");
            intent.getIntExtra("type", 0);
        }

        // finish only schedules closing and does not leave onCreate, so the else branch is what
        // keeps the request from being sent without a model.
        if (itemModel == null) {
            finish();
        } else {
            // Loading is shown before the request; reloadData or refreshData ends it.
            showLoading();
            // 请求API
            AppUtils.createService(InvestigationApi.class)
                    .getElectionDetail(new VoteGoHandleRequestModel(itemModel.getTableId(), itemModel.getOwnerVoteOpinCode()))
                    .enqueue(new ElectionDetailCallback(this));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ivCheck:
                // Each tap flips isChecked, swaps the image to match and then tells the file
                // adapter to expand or collapse. For example, the first tap sets true, shows the
                // selected image and calls setExpanded(true).
                if(!isChecked){
                    ivCheck.setBackgroundResource(R.mipmap.check_all_selected);
                    isChecked = true;
                }else{
                    ivCheck.setBackgroundResource(R.mipmap.check_all_unselected);
                    isChecked = false;
                }
                relatedAdapter.setExpanded(isChecked);
                break;
        }
    }
}
