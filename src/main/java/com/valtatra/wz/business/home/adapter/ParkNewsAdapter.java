/*
 * Fills each park-news row from a MediaConvergencesBean. The title, author and publish date go
 * into three text views, and the article image is loaded into the row's ImageView through
 * AppUtils.loadImage.
 */
package com.valtatra.wz.business.home.adapter;

import android.widget.ImageView;

import app.util.AppUtils;
import app.util.DensityUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtatra.wz.R;
import com.valtatra.wz.business.home.model.ParkNewsDataModel;

import java.util.List;

/**
 * 园区新闻适配器
 *
 *
 */
public class ParkNewsAdapter extends BaseQuickAdapter<ParkNewsDataModel.MediaConvergencesBean, BaseViewHolder> {

    public ParkNewsAdapter(int layoutResId, List<ParkNewsDataModel.MediaConvergencesBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ParkNewsDataModel.MediaConvergencesBean item) {
        // Appending "" turns a null field into the text "null" rather than passing null to
        // setText; note that the author, not articleDesc, fills the content view.
        helper.setText(R.id.tv_park_news_title, item.getArticleTitle() + "")
                .setText(R.id.tv_park_news_content, item.getArticleAuthor() + "")
                .setText(R.id.tv_park_news_time, item.getPubDate() + "");

        ImageView imageView = helper.getView(R.id.iv_park_news);

        // The image view gets DensityUtils.dp2px(6) and the placeholder_02 mipmap; mContext is the
        // adapter's own context from BaseQuickAdapter.
        AppUtils.loadImage(mContext, item.getArticleImgUrl(), imageView, DensityUtils.dp2px(6), R.mipmap.placeholder_02);

    }
}
