/*
 * Binds each SmPersonRegisterHouse item to one list row, setting its project name, address and
 * 1-based index, then loads a fixed rounded default image and the item's picture URL into two
 * image views.
 */
package com.valtatra.wz.business.personal.adapter;

import android.widget.ImageView;

import app.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.model.result.PersonZkHouseData;

import java.util.List;

public class PersonZkHouseAdapter extends BaseQuickAdapter<PersonZkHouseData.SmPersonRegisterHouse, BaseViewHolder> {

    public PersonZkHouseAdapter(int layoutResId, List<PersonZkHouseData.SmPersonRegisterHouse> temp) {
        super(layoutResId,temp);
    }

    @Override
    public void convert(BaseViewHolder helper, PersonZkHouseData.SmPersonRegisterHouse item) {
        // The index shown is the position plus one, so the first row reads "1".
        int position = helper.getPosition();
        helper.setText(R.id.tv_houseName_2_2_item_zk_house, item.getProjectName())
                .setText(R.id.tv_houseAddress_2_2_item_zk_house, item.getAddress())
                .setText(R.id.tv_houseIndex_2_2_item_zk_house, position + 1 + "");
        ImageView houseHeadIcon = helper.getView(R.id.iv_houseHeadIcon_2_2_item_zk_house);
        ImageView itemHouseImageIcon = helper.getView(R.id.iv_item_house_image_icon);

        // Always loads the bundled default house image with corner radius 30, not item data, with
        // the same resource as fallback.
        AppUtils.loadCornerImage(mContext, R.mipmap.house_image_default, itemHouseImageIcon, 30, false, R.mipmap.house_image_default);

        // The remote picture goes into the head icon, with image_placeholder used while loading or
        // when no image is available.
        AppUtils.loadImage(mContext, item.getPictureUrl(), houseHeadIcon, R.mipmap.image_placeholder);
    }
}
