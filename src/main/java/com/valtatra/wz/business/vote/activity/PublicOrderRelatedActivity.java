/*
 * Shows the publicity files of an OwnerVoteModel passed in the intent as a three-column grid. Item
 * clicks go to PublicOrderAttachmentClickListener, built with this activity. start stores the
 * model under "OwnerVoteModel", and onCreate reads it back and keeps its publicity list in
 * publicityList.
 */
package com.valtatra.wz.business.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vote.listener.PublicOrderAttachmentClickListener;

import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.adapter.DecisionsRelatedAdapter;
import com.valtatra.wz.business.vote.model.DecisionsDetailModel;
import com.valtatra.wz.business.vote.model.FileListBean;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.List;

public class PublicOrderRelatedActivity extends BaseTitleActivity {

    public List<FileListBean> publicityList;
    public DecisionsDetailModel.OwnerVoteModel voteModel;
    public DecisionsRelatedAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for non-Activity contexts; the model is put as a
     * Serializable extra, which is the form onCreate reads back.
     */
    public static void start(Context context, DecisionsDetailModel.OwnerVoteModel voteModel) {
        Intent intent = new Intent(context, PublicOrderRelatedActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("OwnerVoteModel", voteModel);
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

        setTitle("公示单相关材料");

        Intent intent = getIntent();
        // The intent must carry a non-null "OwnerVoteModel" extra, because getPublicityList is
        // called on it here and again below without a null check.
        if (intent != null) {
            this.voteModel = (DecisionsDetailModel.OwnerVoteModel) intent.getSerializableExtra("OwnerVoteModel");
            this.publicityList = voteModel.getPublicityList();
        }

        recyclerView = findViewById(R.id.rv_auditAttachmentList);
        // Three columns per row; the adapter receives voteModel.getPublicityList() directly, so
        // publicityList and the adapter share the list returned by these calls.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new DecisionsRelatedAdapter(R.layout.item_layout_vote_related, voteModel.getPublicityList());
        recyclerView.setAdapter(adapter);

        // The listener gets the activity, and through it the public fields above.
        adapter.setOnItemClickListener(new PublicOrderAttachmentClickListener(this));


    }


}
