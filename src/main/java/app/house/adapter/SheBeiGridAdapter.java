/*
 * Binds equipment categories into grid cells that show the category name. Each cell's image gets a
 * listener that opens the equipment list for that category.
 */
package app.house.adapter;

import android.content.Context;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.holder.RecyclerViewHolder;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.SheBeiSheShi;

import java.util.List;

public class SheBeiGridAdapter extends BaseRecyclerAdapter {
    /**
     * Public, and read by SheBeiItemClickListener at click time, so a later change applies to rows
     * that are already bound.
     */
    public String projectCode;

    public SheBeiGridAdapter(Context context, List<SheBeiSheShi> datas, String projectCode) {
        super(context, datas, R.layout.item_shebei_grid);
        this.projectCode = projectCode;
    }

    @Override
    public void convert(RecyclerViewHolder holder, Object bean, int position) {
        SheBeiSheShi sheBei = (SheBeiSheShi) bean;
        holder.setText2(R.id.txt, sheBei.getSortName());
        holder.getView(R.id.category_item_img).setOnClickListener(new SheBeiItemClickListener(this, sheBei));
    }
}
