/*
 * Binds each FileListBean to a BaseQuickAdapter row: the file date goes into the time text, and
 * the icon shows either a fixed PDF image or an image loaded from the file's address. The caller
 * supplies the row layout and the list through the constructor.
 */
package com.valtatra.wz.business.vote.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.util.AppUtils;

import app.network.config.FileUrlType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.model.FileListBean;

import java.util.List;

public class DecisionsRelatedAdapter  extends BaseQuickAdapter<FileListBean, BaseViewHolder> {

    public DecisionsRelatedAdapter(int layoutResId, @Nullable List<FileListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FileListBean item) {
        helper.setText(R.id.tv_time,item.getFileDate());
        // A path containing "http" is used as it is; any other path, such as "docs/a.png", is
        // appended to the ATTACHMENT base address.
        String url = item.getFilePath().contains("http") ? item.getFilePath() : FileUrlType.ATTACHMENT.getUrl()+item.getFilePath() ;
        ImageView iv_file_icon = helper.getView(R.id.iv_file_icon);
        // Rows are recycled, so clearing the drawable removes any image loaded for an earlier item
        // before the PDF background is set.
        if (item.getFileType().contains("pdf")) {
            iv_file_icon.setImageDrawable(null);
            iv_file_icon.setBackgroundResource(R.mipmap.pdf);
        } else {
            AppUtils.loadImage(mContext,url,iv_file_icon,R.mipmap.icon_default_branch_tv);
        }
    }
}
