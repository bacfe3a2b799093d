/*
 * Turns a three-level picker selection into one address string and shows it, trimmed, in the
 * activity's address view.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.AddZkAndFamialyActivity;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class AddZkPickerListener implements OnOptionsSelectListener {
    public final AddZkAndFamialyActivity activity;

    public AddZkPickerListener(AddZkAndFamialyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int provinceIndex, int cityIndex, int areaIndex, View view) {
        // The lists are nested by index, with cities and areas looked up by province index and
        // then by city index, so all three lists must match the picker data's shape.
        String address=activity.provinces.get(provinceIndex).getPickerViewText()+
                activity.cities.get(provinceIndex).get(cityIndex)+
                activity.areas.get(provinceIndex).get(cityIndex).get(areaIndex);
        activity.addressView.setText(address.trim());
    }
}
