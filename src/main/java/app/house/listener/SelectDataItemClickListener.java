/*
 * Returns the tapped row to the caller of the selection screen. The row is read as a map, and the
 * activity's type picks which code and name keys to read. Both values go into the result Intent,
 * and then the activity finishes.
 */
package app.house.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valtatra.wz.business.house.activity.HouseSelectDataActivity;

import java.util.Map;

import app.view.callback.ItemClickListener;

/**
 * 选择数据 - 列表项点击
 */
public class SelectDataItemClickListener implements ItemClickListener {

    public final HouseSelectDataActivity activity;

    public SelectDataItemClickListener(HouseSelectDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The cast is unchecked, so the adapter's items must be maps with String keys.
        Map<String, Object> map = (Map<String, Object>) activity.adapter.getItem(position);
        String codeString = "";
        String nameString = "";

        // type selects the level: 0 project, 1 building, 2 unit, 3 room. Any other value returns
        // two empty strings. A key that is absent from the map yields null, and toString then
        // throws NullPointerException.
        if (activity.type == 0) {
            codeString = map.get("projecteCode").toString();
            nameString = map.get("projectName").toString();
        } else if (activity.type == 1) {
            codeString = map.get("buildingeCode").toString();
            nameString = map.get("buildingName").toString();
        } else if (activity.type == 2) {
            codeString = map.get("uniteCode").toString();
            nameString = map.get("unitName").toString();
        } else if (activity.type == 3) {
            codeString = map.get("roomeCode").toString();
            nameString = map.get("roomName").toString();
        }

        Intent intent = new Intent();
        intent.putExtra("codeString", codeString);
        intent.putExtra("nameString", nameString);
        // Callers read the values back from the result Intent under the extras "codeString" and
        // "nameString".
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
