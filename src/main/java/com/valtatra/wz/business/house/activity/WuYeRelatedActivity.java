/*
 * Shows a property company's contract files in a three-column grid. start puts the Wuye record
 * into the intent as a Serializable extra, onCreate reads it back and hands its contract file list
 * to DecisionsRelatedAdapter, and taps on a file go to RelatedFileItemClick, which holds this
 * activity.
 */
package com.valtatra.wz.business.house.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.house.listener.RelatedFileItemClick;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.result.WuyeInfoResultModel;
import com.valtatra.wz.business.vote.adapter.DecisionsRelatedAdapter;
import com.valtatra.wz.business.vote.model.FileListBean;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.List;

public class WuYeRelatedActivity extends BaseTitleActivity {

    public RecyclerView recyclerView;
    public DecisionsRelatedAdapter adapter;
    /**
     * Contract list taken from the record in onCreate; the adapter itself is built from
     * wuye.getContractFiles().
     */
    public List<FileListBean> contractFiles;
    public WuyeInfoResultModel.Wuye wuye;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_related;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitle("物业合同");

        Intent data = getIntent();
        if (data != null) {
            // Read with the "wuye" key that start writes; the cast expects a Wuye under that key.
            WuyeInfoResultModel.Wuye model = (WuyeInfoResultModel.Wuye) data.getSerializableExtra("wuye");
            wuye = model;
            contractFiles = model.getContractFiles();
        }

        recyclerView = findViewById(R.id.recycleview_decisions_related);
        // Three files per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new DecisionsRelatedAdapter(R.layout.item_decisions_relate, wuye.getContractFiles());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new RelatedFileItemClick(this));
    }

    /**
     * HouseWuyeActivity calls this only when the record has at least one contract file.
     */
    public static void start(Context context, WuyeInfoResultModel.Wuye wuye) {
        Intent intent = new Intent(context, WuYeRelatedActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("wuye", wuye);
        context.startActivity(intent);
    }
}
