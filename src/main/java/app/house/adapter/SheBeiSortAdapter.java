/*
 * Binds equipment categories into a sort list where the text itself is clickable. Each row's text
 * gets a SheBeiSortClickListener that opens that category's equipment screen.
 */
package app.house.adapter;

import android.content.Context;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.holder.RecyclerViewHolder;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.SheBeiSheShi;

import java.util.List;

public class SheBeiSortAdapter extends BaseRecyclerAdapter {
    /**
     * Read by the click listener when clicked rather than copied into it, so reassigning it
     * affects rows already bound.
     */
    public String projectCode;

    public SheBeiSortAdapter(Context context, List<SheBeiSheShi> datas, String projectCode) {
        super(context, datas, R.layout.item_shebei_sort);
        this.projectCode = projectCode;
    }

    @Override
    public void convert(RecyclerViewHolder holder, Object bean, int position) {
        SheBeiSheShi sheBei = (SheBeiSheShi) bean;
        holder.setText2(R.id.sort_text, sheBei.getSortName());
        holder.getView(R.id.sort_text).setOnClickListener(new SheBeiSortClickListener(this, sheBei));
    }
}
