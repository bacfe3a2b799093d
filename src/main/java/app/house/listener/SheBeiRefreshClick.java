/*
 * Click handler that reruns the equipment search through HouseSheBeiActivity.searchSheBei.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.HouseSheBeiActivity;

public class SheBeiRefreshClick implements View.OnClickListener {

    public final HouseSheBeiActivity activity;

    public SheBeiRefreshClick(HouseSheBeiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HouseSheBeiActivity.searchSheBei(activity);
    }

}
