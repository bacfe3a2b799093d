/*
 * Time picker change listener that only logs each change under the "pvTime" tag; it does not store
 * the constructor's activity argument or use the date.
 */
package app.house.listener;

import android.util.Log;

import com.valtatra.wz.business.house.activity.PersonRepairCreateActivity;

import java.util.Date;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;

public class PersonRepairTimeSelectListener implements OnTimeSelectChangeListener {

    public PersonRepairTimeSelectListener(PersonRepairCreateActivity pvTimeActivity) {
    }

    @Override
    public void onTimeSelectChanged(Date date) {
        Log.i("pvTime", "onTimeSelectChanged");
    }
}
