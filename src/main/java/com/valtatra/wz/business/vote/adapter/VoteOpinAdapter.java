/*
 * Shows one row per vote record with its time and voter, and turns the opinion code into a text
 * label.
 */
package com.valtatra.wz.business.vote.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.model.VoteResultListData;

import java.util.List;

public class VoteOpinAdapter  extends BaseQuickAdapter<VoteResultListData, BaseViewHolder> {
    public VoteOpinAdapter(int layoutResId, @Nullable List<VoteResultListData> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, VoteResultListData item) {
        helper.setText(R.id.tv_vote_time,item.getVoteDateTime())
                .setText(R.id.tv_person,item.getVotePerson());

        TextView tv_result = helper.getView(R.id.tv_result);

        // Codes "0" to "3" map to agree, disagree, abstain and not voted. Any other code, or null,
        // sets no text, so the view keeps whatever it showed before.
        if ("0".equals(item.getVoteOpin())) {
            tv_result.setText("同意");
        } else if ("1".equals(item.getVoteOpin())) {
            tv_result.setText("不同意");
        } else if ("2".equals(item.getVoteOpin())) {
            tv_result.setText("弃权");
        }else if ("3".equals(item.getVoteOpin())) {
            tv_result.setText("未表决");
        }

    }
}
