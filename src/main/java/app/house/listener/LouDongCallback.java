package app.house.listener;

import com.valtatra.wz.business.house.activity.LouDongActivity;
import com.valtatra.wz.business.house.model.result.HouseZhuangData;

import common.util.AppUtils;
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
        AppUtils.showMessage(message, null);
    }

    /**
     * The cast is unchecked, and loading is dismissed before the isOk check, so it closes on
     * failure too.
     */
    @Override
    public void onSuccess(ApiResult response) {
        HouseZhuangData result = (HouseZhuangData) response;
        LogUtils.log(AppUtils.toJson(result));
        LouDongActivity.dismissLoading(activity);

        if (result.isOk()) {
            // All ten fields come from getEmpjBuildInfoApp(), which must be non-null when isOk, or
            // NullPointerException is thrown. The values go to setText as returned, without
            // formatting.
            activity.constructionNoText.setText(result.getEmpjBuildInfoApp().getConstructionNo());
            activity.policeNoText.setText(result.getEmpjBuildInfoApp().getPoliceNo());
            activity.streetText.setText(result.getEmpjBuildInfoApp().getStreetName());
            activity.positionText.setText(result.getEmpjBuildInfoApp().getPosition());
            activity.purposeText.setText(result.getEmpjBuildInfoApp().getPurposeName());
            activity.structureText.setText(result.getEmpjBuildInfoApp().getStructuralAttributeName());
            activity.unitNumberText.setText(result.getEmpjBuildInfoApp().getUnitNumber());
            activity.totalHouseText.setText(result.getEmpjBuildInfoApp().getTotalHouse());
            activity.upFloorText.setText(result.getEmpjBuildInfoApp().getUpfloorNumber());
            activity.downFloorText.setText(result.getEmpjBuildInfoApp().getDownFloorNumber());
        } else {
            AppUtils.showMessage(result.getInfo(), null);
        }
    }
}
