/*
 * When the revoke control is tapped, opens PersonCheXiaoActivity with the house's table id and
 * address, but only if the house state is "已认证". Taps in any other state are ignored.
 */
package app.personal.adapter;

import android.view.View;

import com.valtatra.wz.business.personal.activity.PersonCheXiaoActivity;
import com.valtatra.wz.business.personal.model.FeiYeZhu;

public class HouseRevokeClick implements View.OnClickListener {
    public final HouseAdapter adapter;
    public final FeiYeZhu house;

    public HouseRevokeClick(HouseAdapter adapter, FeiYeZhu house) {
        this.adapter = adapter;
        this.house = house;
    }

    @Override
    public void onClick(View v) {
        if ("已认证".equals(house.getHOUSESTATE())) {
            PersonCheXiaoActivity.start(adapter.context, house.getTABLEID(), house.getADDRESS());
        }
    }
}
