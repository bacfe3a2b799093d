/*
 * Handles the building detail request. On both error and success it hides the loading indicator
 * first. It then shows the error message, or copies ten fields from the response's
 * EmpjBuildInfoApp into the activity's text views, or shows the server's info when the result is
 * not ok.
 */
package app.house.listener;

import com.valtatra.wz.business.house.activity.LouDongActivity;
import com.valtatra.wz.business.house.model.result.HouseZhuangData;

import app.util.AppUtils;
import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;

/**
 * 楼栋详情 - 界面请求回调
 */
public class LouDongCallback extends ResponseCallback {

    public final LouDongActivity activity;

    public LouDongCallback(LouDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        LouDongActivity.hideLoading(activity);
        AppUtils.showMessage(message, null);
    }

    @Override
    public void onSuccess(ApiResult response) {
        // The cast requires that the request was made with HouseZhuangData as its result type.
        HouseZhuangData result = (HouseZhuangData) response;
        LogUtils.log(AppUtils.toJson(result));
        LouDongActivity.hideLoading(activity);

        if (result.isOk()) {
            // Each view receives one field exactly as returned, with no formatting. The view names
            // do not describe their content: floorText shows the construction number and
            // elevatorText shows the police number. The mapping in these lines therefore decides
            // what each label displays.
            activity.floorText.setText(result.getEmpjBuildInfoApp().getConstructionNo());
            activity.elevatorText.setText(result.getEmpjBuildInfoApp().getPoliceNo());
            activity.buildYearText.setText(result.getEmpjBuildInfoApp().getStreetName());
            activity.ownerCountText.setText(result.getEmpjBuildInfoApp().getPosition());
            activity.areaText.setText(result.getEmpjBuildInfoApp().getPurposeName());
            activity.structureText.setText(result.getEmpjBuildInfoApp().getStructuralAttributeName());
            activity.unitText.setText(result.getEmpjBuildInfoApp().getUnitNumber());
            activity.roomCountText.setText(result.getEmpjBuildInfoApp().getTotalHouse());
            activity.highestFloorText.setText(result.getEmpjBuildInfoApp().getUpfloorNumber());
            activity.lowestFloorText.setText(result.getEmpjBuildInfoApp().getDownFloorNumber());
        } else {
            AppUtils.showMessage(result.getInfo(), null);
        }
    }
}
