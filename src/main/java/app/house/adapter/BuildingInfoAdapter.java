/*
 * Binds each EmpjBuildingInfoApp in the list to an item_main_xiangmu row. The row shows the
 * building's construction number and unit count behind fixed labels, and its lhxx view opens
 * LouDongActivity for that building.
 */
package app.house.adapter;

import android.content.Context;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.holder.RecyclerViewHolder;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.EmpjBuildingInfoApp;

import java.util.List;

public class BuildingInfoAdapter extends BaseRecyclerAdapter {
    public BuildingInfoAdapter(Context context, List<EmpjBuildingInfoApp> resData) {
        super(context, resData, R.layout.item_main_xiangmu);
    }

    @Override
    public void convert(RecyclerViewHolder holder, Object s, int position) {
        // The cast assumes the list given to the constructor holds only EmpjBuildingInfoApp items.
        EmpjBuildingInfoApp building = (EmpjBuildingInfoApp) s;
        String lhInfo = new StringBuilder("楼幢名称：").append(building.getConstructionNo()).toString();
        holder.setText2(R.id.item_main_xiangmu_name, lhInfo);
        String dz = "单元数：" + building.getUnitNumber();
        holder.setText2(R.id.item_main_xiangmu_dz, dz);
        TextView lhxx = holder.getView(R.id.item_main_xiangmu_lhxx);
        // A new listener is set on every bind, so a recycled row always opens the building it now
        // shows.
        lhxx.setOnClickListener(new LouDongClickListener(this, building));
    }
}
