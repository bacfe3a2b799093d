/*
 * Shows one name per row from a map, and the level picks the key: 0 projectName, 1 buildingName, 2
 * unitName, 3 roomName.
 */
package app.personal.adapter;

import android.content.Context;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.holder.RecyclerViewHolder;

import com.valtatra.wz.R;

import java.util.List;
import java.util.Map;

public class LocationLevelAdapter extends BaseRecyclerAdapter {
    public int level;

    public LocationLevelAdapter(Context context, List dataList, int level) {
        super(context, dataList, R.layout.item_select_location_level);
        this.level = level;
    }

    @Override
    public void convert(RecyclerViewHolder holder, Object data, int position) {
        Map map = (Map) data;
        // Any other level shows an empty string. A map without the chosen key throws
        // NullPointerException on toString.
        String text = level == 0 ? map.get("projectName").toString() :
                level == 1 ? map.get("buildingName").toString() :
                        level == 2 ? map.get("unitName").toString() :
                                level == 3 ? map.get("roomName").toString() : "";
        holder.setText(R.id.tv_name, text);
    }
}
