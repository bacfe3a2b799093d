/*
 * Shows the files of one owner-vote decision in a three-column grid. start puts the OwnerVoteModel
 * into the Intent, onCreate reads it back, and the adapter is filled from its file list. Item taps
 * go to a listener built with this activity.
 */
package com.valtatra.wz.business.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vote.listener.DecisionsRelatedItemClickListener;

import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.adapter.DecisionsRelatedAdapter;
import com.valtatra.wz.business.vote.model.DecisionsDetailModel;
import com.valtatra.wz.business.vote.model.FileListBean;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.List;

/**
 * 决策—相关材料
 */
public class DecisionsRelatedActivity extends BaseTitleActivity{
    public RecyclerView recyclerFiles;

    public DecisionsRelatedAdapter relatedAdapter;
    public DecisionsDetailModel.OwnerVoteModel ownerVoteModel;
    public List<FileListBean> fileList;
    public static void start(Context context, DecisionsDetailModel.OwnerVoteModel model) {
        Intent intent = new Intent(context, DecisionsRelatedActivity.class);

        // 如果非Activity上下文启动Activity
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // onCreate reads this key back with getSerializableExtra, so the model travels as a
        // Serializable.
        intent.putExtra("OwnerVoteModel",model);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_decisions_related;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        setTitle("决策相关材料");

        Intent intent = getIntent();
        if (intent != null) {
            ownerVoteModel = (DecisionsDetailModel.OwnerVoteModel)intent.getSerializableExtra("OwnerVoteModel");
            fileList =  ownerVoteModel.getFileList();
        }

        recyclerFiles = findViewById(R.id.recyclerFiles);
        // Three files per row, each laid out by item_decisions_related_file.
        recyclerFiles.setLayoutManager(new GridLayoutManager(this,3));
        relatedAdapter = new DecisionsRelatedAdapter(R.layout.item_decisions_related_file,ownerVoteModel.getFileList());
        recyclerFiles.setAdapter(relatedAdapter);
        // The listener receives this activity, so it can reach fileList and ownerVoteModel through
        // the public fields.
        relatedAdapter.setOnItemClickListener(new DecisionsRelatedItemClickListener(this));

    }
}
