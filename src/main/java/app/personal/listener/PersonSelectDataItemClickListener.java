/*
 * Returns the tapped row's code and name to the calling screen. The map keys it reads depend on
 * activity.selectType, which the inline labels tie to estate, building, unit and room for 0 to 3.
 * The pair goes back as the codeString and nameString extras with RESULT_OK.
 */
package app.personal.listener;

import android.content.Intent;
import android.view.View;

import app.view.callback.ItemClickListener;

import com.valtatra.wz.business.personal.activity.PersonSelectDataActivity;

import java.util.Map;

/**
 * 数据选择列表项的点击监听
 */
public class PersonSelectDataItemClickListener implements ItemClickListener {

    public final PersonSelectDataActivity activity;

    public PersonSelectDataItemClickListener(PersonSelectDataActivity activity) {this.activity = activity;}

    @Override
    public void onItemClick(View view, int position) {
        Map dataItem = (Map)activity.adapter.getItem(position);

        String code = "";
        String name = "";

        // Any other selectType leaves code and name as empty strings, and they are still returned.
        switch (activity.selectType){
            case 0://小区
                // The row map must hold both keys for the chosen type, because get returns null
                // for a missing key and toString on null throws.
                code = dataItem.get("projecteCode").toString();
                name = dataItem.get("projectName").toString();
                break;
            case 1://楼栋
                code = dataItem.get("buildingeCode").toString();
                name = dataItem.get("buildingName").toString();
                break;
            case 2://单元
                code = dataItem.get("uniteCode").toString();
                name = dataItem.get("unitName").toString();
                break;
            case 3://房间
                code = dataItem.get("roomeCode").toString();
                name = dataItem.get("roomName").toString();
                break;
        }

        Intent intent = new Intent();
        intent.putExtra("codeString",code);
        intent.putExtra("nameString",name);
        // The result is set before finish so that the caller receives it.
        activity.setResult(activity.RESULT_OK,intent);

        activity.finish();
    }
}
