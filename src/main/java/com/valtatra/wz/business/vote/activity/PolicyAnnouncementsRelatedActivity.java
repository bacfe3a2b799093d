/*
 * Shows the attached files of a Policy passed in the intent as a three-column grid. Item clicks go
 * to PolicyAttachmentClickListener, built with this activity. start stores the policy under
 * "policy", and onCreate reads it back and keeps its file list in fileList.
 */
package com.valtatra.wz.business.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vote.listener.PolicyAttachmentClickListener;

import com.valtatra.wz.R;
import com.valtatra.wz.business.home.model.Policy;
import com.valtatra.wz.business.vote.adapter.DecisionsRelatedAdapter;
import com.valtatra.wz.business.vote.model.FileListBean;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.List;

public class PolicyAnnouncementsRelatedActivity extends BaseTitleActivity {

    public List<FileListBean> fileList;
    public Policy policy;
    public DecisionsRelatedAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for non-Activity contexts, which cannot otherwise start
     * an activity.
     */
    public static void start(Context context, Policy policy) {
        Intent intent = new Intent(context, PolicyAnnouncementsRelatedActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("policy", policy);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vote_decisions_related;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.bg_title_publicity);

        setTitle("政策公告相关材料");

        Intent intent = getIntent();
        // The intent must carry a non-null "policy" extra, because its file list is read here and
        // again below without a null check.
        if (intent != null) {
            this.policy = (Policy) intent.getSerializableExtra("policy");
            this.fileList = policy.getFileList();
        }

        recyclerView = findViewById(R.id.rv_auditAttachmentList);
        // Three columns per row; the adapter is given policy.getFileList() directly rather than
        // the fileList field.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new DecisionsRelatedAdapter(R.layout.item_layout_vote_related, policy.getFileList());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new PolicyAttachmentClickListener(this));


    }


}
