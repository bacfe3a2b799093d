/*
 * Click listener that only writes an info log line under the "pvTime" tag; the activity passed to
 * the constructor is not kept.
 */
package app.house.listener;

import android.util.Log;
import android.view.View;

import com.valtatra.wz.business.house.activity.PersonRepairCreateActivity;

public class PersonRepairCancelClickListener implements View.OnClickListener {

    public PersonRepairCancelClickListener(PersonRepairCreateActivity pvTimeActivity) {
    }

    @Override
    public void onClick(View view) {
        Log.i("pvTime", "onCancelClickListener");
    }
}
