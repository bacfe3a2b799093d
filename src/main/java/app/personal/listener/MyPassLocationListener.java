/*
 * Receives a location fix for the pass screen. Only when the fix has location type 161 does it
 * store the coordinates in BaseActivity's static latitude and longitude and request the electronic
 * pass code for that position. The reply goes to ScanCodeCallback, which is given this listener so
 * it can reach the activity.
 */
package app.personal.listener;

import app.house.api.HouseApi;
import app.util.LocationHelper;
import app.util.AppUtils;
import com.baidu.location.BDLocation;
import com.valtatra.wz.business.home.model.ScanCodeModel;
import com.valtatra.wz.business.personal.activity.MyPassDzActivity;
import com.valtatra.wz.framework.base.activity.BaseActivity;

/**
 * 定位回调，定位成功后请求通行证信息
 */
public class MyPassLocationListener implements LocationHelper.LocationCallback{

    public final MyPassDzActivity activity;

    public MyPassLocationListener(MyPassDzActivity activity) {
        this.activity = activity;
    }

    public void onLocation(BDLocation location) {
        // A null fix is ignored, with no request and no message.
        if (null == location) {
            return;
        }
        // 定位成功
        if (location.getLocType() == 161) {
            location.g();
            location.p();
            location.e();
            location.h();
            // The coordinates go into static fields, so any code that reads BaseActivity.latitude
            // and longitude sees this latest fix.
            BaseActivity.latitude = location.getLatitude();
            // 经度
            BaseActivity.longitude = location.getLongitude();

            // 请求服务器

            ScanCodeModel codeModel = new ScanCodeModel();
            // The request is built from the static fields just written, not read again from the
            // location object.
            codeModel.setLat(BaseActivity.latitude);
            codeModel.setLng(BaseActivity.longitude);

            AppUtils.getService(HouseApi.class).getElectronicCode(codeModel)
                    .enqueue(new ScanCodeCallback(this));
        }
    }
}
