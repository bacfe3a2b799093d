/*
 * Wheel adapter that labels each registered house by joining its project name, building number and
 * room number with no separator, so "Park", "3" and "201" read "Park3201"; the dialog argument is
 * not stored.
 */
package app.house.dialog;

import android.content.Context;

import app.client.core.framework.widget.wheel.adapter.BaseWheelAdapter;

import com.valtatra.wz.business.personal.model.result.PersonZkHouseData;

import java.util.List;

public class RoomTitleAdapter extends BaseWheelAdapter<PersonZkHouseData.SmPersonRegisterHouse> {
    public RoomTitleAdapter(TenantPickerDialog dialog, Context context, List<PersonZkHouseData.SmPersonRegisterHouse> houses) {
        super(context, houses);
    }

    @Override
    public CharSequence getItemText(int index) {
        return items.get(index).getProjectName()
                + items.get(index).getBuildNo()
                + items.get(index).getRoomNo();
    }
}
