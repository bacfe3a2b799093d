/*
 * Starts a keyword search of one project's facilities. It hides the filter button, shows a loading
 * dialog, and builds a request from the activity's project code and keyword field. It then
 * enqueues the request with SheBeiSheShiCallback, which dismisses the dialog and fills the list.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.HouseSheBeiSheShiActivity;
import com.valtatra.wz.business.house.model.request.SheBeiSheShiRequestModel;

import app.house.api.HouseApi;

import app.util.AppUtils;

public class SheBeiSearchClickListener implements View.OnClickListener {
    public final HouseSheBeiSheShiActivity activity;

    public SheBeiSearchClickListener(HouseSheBeiSheShiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.filterButton.setVisibility(View.GONE);
        activity.showLoadingDialog("正在加载中...");
        SheBeiSheShiRequestModel request = new SheBeiSheShiRequestModel();
        request.setProjectECode(activity.projectECode);
        // The keyword is sent exactly as typed, even when empty.
        request.setKeyWord(activity.keyWordEdit.getText().toString());
        AppUtils.createService(HouseApi.class)
                .searchFacilitiesByKeyword(request)
                .enqueue(new SheBeiSheShiCallback(activity));
    }
}
