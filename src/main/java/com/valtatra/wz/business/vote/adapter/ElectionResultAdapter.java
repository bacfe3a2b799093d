/*
 * Fills a ranked list of candidates with a name, two percentages, a position and an avatar, and
 * tints each row's background. When isHighlighted is true, the tint follows the candidate's
 * peopleType code. Otherwise the first visibleLimit rows share one tint and the rest are white.
 * Both setters only store a value, so call them before the data is bound or follow them with a
 * refresh for rows already on screen.
 */
package com.valtatra.wz.business.vote.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.AppUtils;

import app.network.config.FileUrlType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.model.ElectionGoHandleModel;

import java.util.List;

public class ElectionResultAdapter  extends BaseQuickAdapter<ElectionGoHandleModel.CandiDataBean, BaseViewHolder> {
    /**
     * 用户头像
     *
     * 可空
     */
    public String headPath = "";
    public boolean isHighlighted = false;
    /**
     * The number of leading rows tinted when highlighting is off. At its default of 0, every row
     * is white.
     */
    public int visibleLimit = 0;

    public void setHighlighted(boolean highlighted) {
        isHighlighted = highlighted;
    }


    public ElectionResultAdapter(int layoutResId, @Nullable List<ElectionGoHandleModel.CandiDataBean> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder helper, ElectionGoHandleModel.CandiDataBean item) {

        ImageView img = helper.getView(R.id.img);
        LinearLayout llRoot = helper.getView(R.id.ll_root);
        TextView tv_order = helper.getView(R.id.tv_order);

        // A positive agree proportion whose area proportion is zero or below shows as "<0.01". For
        // example, agreeProportion 3 with agreeAreaProportion 0 displays "3%" and "<0.01%".
        String value = item.getAgreeAreaProportion() + "";
        if (item.getAgreeProportion() > 0 && item.getAgreeAreaProportion() <= 0){
            value = "<0.01" ;
        }

        helper.setText(R.id.tv_name,item.getCandidateName())
                .setText(R.id.tv_num2,item.getAgreeProportion() +"%")
                .setText(R.id.tv_num,value +"%")
                .setText(R.id.tv_place,item.getPosition());

        // The rank shown is the 1-based adapter position, so the first row reads "1".
        tv_order.setText((helper.getAdapterPosition()+1) +"");

        if (isHighlighted) {
            // The codes "0", "1" and "2" each map to a fixed color. Any other code, including
            // null, sets no color on this bind.
            if ("0".equals(item.getPeopleType())){
                llRoot.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else if ("1".equals(item.getPeopleType())){
                llRoot.setBackgroundColor(Color.parseColor("#D5F4D6"));
            } else if ("2".equals(item.getPeopleType())){
                llRoot.setBackgroundColor(Color.parseColor("#FFE9C3"));
            }
        } else {
            // With visibleLimit 3 and five rows, positions 0 to 2 get the tint and positions 3 and
            // 4 turn white. With visibleLimit 6 and the same five rows, the else branch tints all
            // of them.
            if (getData().size() >= visibleLimit) {
                if (helper.getPosition() >= visibleLimit) {
                    llRoot.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {
                    llRoot.setBackgroundColor(Color.parseColor("#bcf7f9"));
                }
            } else {
                llRoot.setBackgroundColor(Color.parseColor("#bcf7f9"));
            }

        }

        headPath = item.getHeadPath();
        // A null or empty path loads nothing, so the view keeps its current image. A path
        // containing "http" is loaded directly; any other path gets the ATTACHMENT base address in
        // front.
        if (headPath != null && !"".equals(headPath)){
            if(headPath.contains("http")) {
                AppUtils.displayImage(mContext,headPath,img,R.mipmap.icon_default_ground_head);
            } else {
                String url = FileUrlType.ATTACHMENT.getUrl()+headPath ;
                AppUtils.displayImage(mContext,url,img,R.mipmap.icon_default_ground_head);
            }
        }

        View vw_line = helper.getView(R.id.vw_line);
        // The last row hides its divider line.
        if (helper.getPosition() == getData().size() -1) {
            vw_line.setVisibility(View.GONE);
        } else {
            vw_line.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Only stores the limit. Rows already bound keep their colors until they are bound again.
     */
    public void setVisibleLimit(int visibleLimit) {
        this.visibleLimit = visibleLimit;
    }
}
