/*
 * Binds EmpjHousingResourcesApp records to rows that show obligee name, house address, a row
 * number and a picture loaded from the record's picture URL.
 */
package app.personal.adapter;

import android.content.Context;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.holder.RecyclerViewHolder;

import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.model.EmpjHousingResourcesApp;

import java.util.List;

public class ResourceAdapter extends BaseRecyclerAdapter {

    public ResourceAdapter(Context context, List<EmpjHousingResourcesApp> dataList) {
        super(context, dataList, R.layout.item_person_my_resource);
    }

    @Override
    public void convert(RecyclerViewHolder holder, Object data, int position) {
        EmpjHousingResourcesApp app = (EmpjHousingResourcesApp) data;
        holder.setText(R.id.tv_loser_name, app.getObligeeName());
        holder.setText(R.id.tv_house_info, app.getHouseAddress());
        // The tv_house_state view holds the row number, counted from 1: position 0 shows "1".
        holder.setText(R.id.tv_house_state, position + 1 + "");
        holder.setImage(R.id.iv_upload_status_image, app.getPictureUrl(), 0, true, R.drawable.default_head_image);
    }
}
