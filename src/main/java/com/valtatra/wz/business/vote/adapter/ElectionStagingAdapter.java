/*
 * Binds candidate rows for a staging list: name, position, an avatar loaded from the candidate's
 * head path, and a political status mark shown for one status code only. Taps on the avatar go to
 * the adapter's child-click listener and are not handled here.
 */
package com.valtatra.wz.business.vote.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.util.AppUtils;

import app.network.config.FileUrlType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.model.ElectionGoHandleModel;

import java.util.List;

public class ElectionStagingAdapter extends BaseQuickAdapter<ElectionGoHandleModel.CandiDataBean, BaseViewHolder> {
    /**
     * 用户头像
     *
     * 可空
     */
    public String headPath = "";

    public ElectionStagingAdapter(int layoutResId, @Nullable List<ElectionGoHandleModel.CandiDataBean> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder helper, ElectionGoHandleModel.CandiDataBean item) {

        ImageView img = helper.getView(R.id.iv_head);
        ImageView politicalStatus = helper.getView(R.id.politicalStatus);

        // addOnClickListener registers iv_head, so a tap on the avatar reaches the
        // OnItemChildClickListener set on this adapter.
        helper.setText(R.id.tv_candidate_name,item.getCandidateName())
                .setText(R.id.tv_position,item.getPosition()).addOnClickListener(R.id.iv_head);

        headPath = item.getHeadPath();
        // A null or empty path loads nothing. A path containing "http" loads directly; any other
        // path gets the ATTACHMENT base address in front.
        if (headPath != null && !"".equals(headPath)){
            if(headPath.contains("http")) {
                AppUtils.displayImage(mContext,headPath,img,R.mipmap.icon_default_ground_head);
            } else {
                String url = FileUrlType.ATTACHMENT.getUrl()+headPath ;
                AppUtils.displayImage(mContext,url,img,R.mipmap.icon_default_ground_head);
            }
        }

        // Only the exact code "01" shows the mark. Null, "1" or any other value hides it with
        // GONE, so it takes no space.
        if (item.getPoliticalStatus() != null && "01".equals(item.getPoliticalStatus())){
            politicalStatus.setVisibility(View.VISIBLE);
        } else {
            politicalStatus.setVisibility(View.GONE);
        }



    }


}
