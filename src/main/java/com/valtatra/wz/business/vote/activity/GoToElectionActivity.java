/*
 * Shows the candidate-selection step of an election and forwards the chosen candidates to the
 * staging screen. start() packs the election item and a page type into the intent. onCreate reads
 * them back, closes the screen if the item is missing, shows a coloured hint with the three
 * counts, then requests the election data through handleElection with a GoToElectionCallback that
 * receives this activity. The select-all icon flips a flag and passes it to the adapter. Submit
 * collects the selected child views of candidateGroup and sends them, with the counts and page
 * type, to ElectionStagingActivity.
 */
package com.valtatra.wz.business.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vote.listener.GoToElectionCallback;

import app.util.AppUtils;
import vote.investigation.api.InvestigationApi;

import com.valtatra.wz.business.vote.adapter.ElectionRelatedAdapter;
import com.valtatra.wz.business.vote.model.ElectionGoHandleModel;
import com.valtatra.wz.business.vote.model.ElectionsListItemModel;
import com.valtatra.wz.business.vote.model.VoteGoHandleRequestModel;
import com.valtatra.wz.business.vote.view.ElectionMultipleItemView;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;
import com.valtatra.wz.R;

public class GoToElectionActivity extends BaseTitleActivity implements View.OnClickListener {

    public RecyclerView candidateList;
    public TextView headerText;
    public TextView hintView;
    public LinearLayout candidateGroup;
    public RelativeLayout contentLayout;
    public LinearLayout bottomLayout;
    public Button submitButton;
    public ImageView selectAllIcon;

    public ElectionRelatedAdapter adapter;
    public List<ElectionGoHandleModel.CandiDataBean> candidates;
    public ElectionsListItemModel electionItem;
    public String tipText = "";

    /**
     * The three counts start at 0, feed the hint text in onCreate and are passed unchanged to the
     * staging screen on submit.
     */
    public int minCount = 0;
    public int maxCount = 0;
    public int selectedCount = 0;
    public int pageCount = 0;
    /**
     * Falls back to 0 when the intent has no "mPageType" extra.
     */
    public int pageType;

    public boolean selectAll = false;

    public GoToElectionActivity() {
        new ArrayList<>();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_go_to_election;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context, because starting an
     * activity from such a context without a task flag fails. The item is read back with
     * getSerializableExtra, so the same key names must be used on both sides.
     */
    public static void start(Context context, ElectionsListItemModel item_model,int mPageType) {
        Intent i = new Intent(context, GoToElectionActivity.class);
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        i.putExtra("item_model", item_model);
        i.putExtra("mPageType", mPageType);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.vote_title_bg);
        setTitle("");

        headerText = findViewById(R.id.headerText);
        CardView cardView = findViewById(R.id.cardView);
        hintView = findViewById(R.id.hintView);
        candidateGroup = findViewById(R.id.candidateGroup);
        candidateGroup = findViewById(R.id.candidateGroup);
        contentLayout = findViewById(R.id.contentLayout);
        bottomLayout = findViewById(R.id.bottomLayout);
        candidateList = findViewById(R.id.candidateList);
        candidateList.setLayoutManager(new LinearLayoutManager(this));
        candidateList.setHasFixedSize(true);

        submitButton = findViewById(R.id.submitButton);
        selectAllIcon = findViewById(R.id.selectAllIcon);

        submitButton.setOnClickListener(this);
        selectAllIcon.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            electionItem = (ElectionsListItemModel) intent.getSerializableExtra("item_model");
            pageType = intent.getIntExtra("mPageType",0);
        }
        // With no election item there is nothing to request, so the screen closes and returns
        // before the request below can dereference it.
        if (electionItem == null) {
            finish();
            return;
        }

        //设置文本提示框
        tipText = "温馨提示:请在以下" +
                "<font color=\"#00A0E9\">" + minCount + "</font>" +
                "位候选人(按楼幢,室号排序)中,选举出您心目中合适的候选人,最多不能超过<font color=\"#00A0E9\">" +
                maxCount + "</font>位,您当前已选择<font color=\"#00A0E9\">" + selectedCount + "</font>位候选人";
        // Html.fromHtml renders the font tags, so only the three numbers are coloured. The text
        // uses the counts as they are at this moment; with all three still 0 it reads 0, 0 and 0.
        hintView.setText(Html.fromHtml(tipText));

        // The loading indicator goes up before the asynchronous call, and the request is keyed by
        // the item's table id and owner vote code.
        showLoading();
        AppUtils.createApi(InvestigationApi.class)
                .handleElection(new VoteGoHandleRequestModel(electionItem.getTableId(), electionItem.getOwnerVoteOpinCode()))
                .enqueue(new GoToElectionCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selectAllIcon: // 全选按钮
                // Each tap flips the state. Starting from false, the icon shows as selected,
                // selectAll becomes true and the adapter receives true; the next tap reverses all
                // three. The adapter field must already be set when the icon is tapped.
                if (!selectAll) {
                    selectAllIcon.setBackgroundResource(R.mipmap.check_all_selected);
                    selectAll = true;
                } else {
                    selectAllIcon.setBackgroundResource(R.mipmap.check_all_unselected);
                    selectAll = false;
                }
                adapter.setExpanded(selectAll);
                break;
            case R.id.submitButton:
                /**
                 * 提交按钮操作:进入暂存界面
                 */
                ElectionStagingActivity.start(this,
                        getSelectedCandidates(), electionItem.getTableId() + "",electionItem.getOwnerVoteOpinCode(),
                        minCount, maxCount, selectedCount,pageType);

                break;

        }
    }

    /**
     * Reads the selection from the child views of candidateGroup, not from the RecyclerView. Every
     * child must be an ElectionMultipleItemView whose tag is a CandiDataBean, or the casts throw.
     * The result keeps child order, and an empty group gives an empty list.
     */
    public List<ElectionGoHandleModel.CandiDataBean> getSelectedCandidates(){
        List<ElectionGoHandleModel.CandiDataBean> candidates = new ArrayList<>();
        for (int i = 0; i < candidateGroup.getChildCount(); i ++) {
            ElectionMultipleItemView mView = (ElectionMultipleItemView)candidateGroup.getChildAt(i);
            if (mView.isSelected()) {
                candidates.add((ElectionGoHandleModel.CandiDataBean) mView.getTag());
            }
        }
        return candidates;
    }

}
