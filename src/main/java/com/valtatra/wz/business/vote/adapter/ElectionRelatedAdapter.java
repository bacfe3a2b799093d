/*
 * Shows related file rows that can collapse to the first two entries or expand to all of them. The
 * public expanded flag drives the layout of every row in convert, and setExpanded flips it and
 * rebinds all rows. Each row also gets its file name, an icon chosen by the same PDF or address
 * rule as the other file adapters, and a divider line that is hidden on the last row.
 */
package com.valtatra.wz.business.vote.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import app.network.config.FileUrlType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.model.FileListBean;

import java.util.List;

public class ElectionRelatedAdapter  extends BaseQuickAdapter<FileListBean, BaseViewHolder> {
    /**
     * This field is read on every bind. Change it through setExpanded so the rows are redrawn,
     * because assigning the field directly refreshes nothing.
     */
    public boolean expanded = false;
    public ElectionRelatedAdapter(int layoutResId, @Nullable List<FileListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FileListBean item) {

        // The cast assumes the item view sits in a RecyclerView. rl is the same params object the
        // view holds, so the later width and height changes reach the view.
        ViewGroup.MarginLayoutParams rl = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        helper.itemView.setLayoutParams(rl);
        helper.setText(R.id.tv_file_name,item.getFileName());
        String url = item.getFilePath().contains("http") ? item.getFilePath() : FileUrlType.ATTACHMENT.getUrl()+item.getFilePath() ;
        ImageView iv_file_icon = helper.getView(R.id.iv_election_file_icon);
        View vw_line = helper.getView(R.id.vw_line);
        if (item.getFileType().contains("pdf")) {
            iv_file_icon.setImageDrawable(null);
            iv_file_icon.setBackgroundResource(R.mipmap.pdf);
        } else {
            AppUtils.loadImage(mContext,url,iv_file_icon,R.mipmap.icon_default_branch_tv);
        }
        //设置 item 间隔高度间距
        int height = 0;
        // The last row drops its divider line; with five items, that is position 4.
        if (helper.getPosition() == getData().size() -1) {
            vw_line.setVisibility(View.GONE);
        } else {
            vw_line.setVisibility(View.VISIBLE);
        }

        // When collapsed, rows from position 2 on are hidden and given zero size so they take no
        // space; rows 0 and 1 are shown at full size.
        if (!expanded) {
            if (helper.getPosition() > 1) {
                helper.itemView.setVisibility(View.GONE);
                rl.height = height;
                rl.width = 0;
            } else {
                helper.itemView.setVisibility(View.VISIBLE);
                rl.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                rl.width = LinearLayout.LayoutParams.MATCH_PARENT;
            }
        } else {
            helper.itemView.setVisibility(View.VISIBLE);
            rl.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            rl.width = LinearLayout.LayoutParams.MATCH_PARENT;
        }

    }

    /**
     * notifyDataSetChanged rebinds every row so that convert applies the collapse rule again. With
     * five items, collapsing hides positions 2 to 4 and expanding shows all five.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }
}
