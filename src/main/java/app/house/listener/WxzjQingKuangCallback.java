/*
 * Fills the repair-fund project detail screen. It hides the loading indicator and puts the
 * building list into the adapter. Then, for an ok result, it writes eleven project fields into
 * text views; otherwise it shows the server's info message.
 */
package app.house.listener;

import com.valtatra.wz.business.house.activity.HouseWxzjQingKuangActivity;
import com.valtatra.wz.business.house.model.result.HouseDetailData;

import app.util.AppUtils;
import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;

/**
 * 房屋维修资金 - 项目详情回调
 */
public class WxzjQingKuangCallback extends ResponseCallback {

    public final HouseWxzjQingKuangActivity activity;

    public WxzjQingKuangCallback(HouseWxzjQingKuangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        HouseWxzjQingKuangActivity.hideLoading(activity);
        AppUtils.showMessage(message, null);
    }

    @Override
    public void onSuccess(ApiResult response) {
        HouseDetailData result = (HouseDetailData) response;
        LogUtils.log(AppUtils.toJson(result));
        HouseWxzjQingKuangActivity.hideLoading(activity);
        // The adapter is filled before the isOk check, so a failed result still replaces the
        // building rows.
        HouseWxzjQingKuangActivity.getAdapter(activity).setItems(result.getEmpjBuildInfoAppList());

        if (result.isOk()) {
            // The fields are shown exactly as returned, and the view names do not describe their
            // content: developerText shows the zone name and greenRateText shows the street name.
            activity.nameText.setText(result.getEmpjProjectAppInfo().getTheName());
            activity.addressText.setText(result.getEmpjProjectAppInfo().getAddress());
            activity.developerText.setText(result.getEmpjProjectAppInfo().getZoneName());
            activity.houseCountText.setText(result.getEmpjProjectAppInfo().getCommitteName());
            activity.greenRateText.setText(result.getEmpjProjectAppInfo().getStreetName());
            activity.parkingText.setText(result.getEmpjProjectAppInfo().getDoorNumber());
            activity.managerText.setText(result.getEmpjProjectAppInfo().getCompanyName());
            activity.propertyFeeText.setText(result.getEmpjProjectAppInfo().getPropertyType());
            activity.areaText.setText(result.getEmpjProjectAppInfo().getLandArea());
            activity.buildingCountText.setText(result.getEmpjProjectAppInfo().getBuildingCount());
            // The build year is converted from the "yyyy/MM/dd HH:mm:ss" pattern down to "yyyy". A
            // value written as year/month/day hour:minute:second becomes only its four-digit year,
            // so the input must match that pattern.
            activity.buildYearText.setText(AppUtils.formatDate(result.getEmpjProjectAppInfo().getBuildYear(),"yyyy/MM/dd HH:mm:ss","yyyy"));
        } else {
            AppUtils.showMessage(result.getInfo(), null);
        }
    }
}
