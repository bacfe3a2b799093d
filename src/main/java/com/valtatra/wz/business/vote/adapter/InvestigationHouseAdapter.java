/*
 * Binds house rows for an investigation list: project name, address, a picture, and a red rounded
 * badge holding a count. The badge is hidden when the count is zero and shows the number
 * otherwise. The picture URL goes to the loader with a default background as placeholder.
 */
package com.valtatra.wz.business.vote.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.AppUtils;
import app.ui.dialog2.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.model.IncestigationRateHouseModel;

import java.util.List;

public class InvestigationHouseAdapter extends BaseQuickAdapter<IncestigationRateHouseModel.QuestionHouseList, BaseViewHolder> {
    public InvestigationHouseAdapter(int layoutResId, @Nullable List<IncestigationRateHouseModel.QuestionHouseList> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, IncestigationRateHouseModel.QuestionHouseList item) {

        helper.setText(R.id.tv_project_name,item.getProjectName()).setText(R.id.tv_house,item.getAddress());

        ImageView img = helper.getView(R.id.iv_house);
        TextView tv_rate = helper.getView(R.id.tv_rate);

        //创建GradientDrawable
        GradientDrawable gradientDrawable = new GradientDrawable();
        //给背景设置颜色
        gradientDrawable.setColor(Color.RED);//设置颜色
        //设置四个角的弧度
        gradientDrawable.setCornerRadius(UiUtils.dp2px(20));
        //给TextView 设置背景
        tv_rate.setBackground(gradientDrawable);

        // A count of 0 hides the badge with GONE. Any other value, such as 5, is shown as "5", and
        // the badge is made visible again in case a recycled row had hidden it.
        if (item.getExamineNum() == 0){
            tv_rate.setVisibility(View.GONE);
        } else {
            tv_rate.setText(item.getExamineNum()+"");
            tv_rate.setVisibility(View.VISIBLE);
        }

        // Unlike the file adapters, this code neither checks the picture address for "http" nor
        // adds the ATTACHMENT prefix.
        AppUtils.displayImage(mContext,item.getPictureUrl(),img,R.mipmap.default_background);

    }
}
