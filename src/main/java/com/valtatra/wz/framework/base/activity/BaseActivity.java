/*
 * Base activity that pins the screen to portrait and keeps text at font scale 1 whatever the
 * system setting. It also sets up a high-accuracy location client whose callbacks write the newest
 * coordinates into static fields shared by every screen. onCreate configures that client,
 * registers the instance with ActivityStack, inflates the layout from getLayoutId and applies the
 * status bar style through initStatusBar. onDestroy stops the client that this instance made, and
 * subclasses supply their layout by overriding getLayoutId.
 */
package com.valtatra.wz.framework.base.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.activity.ActivityStack;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import app.util.AppUtils;

public class BaseActivity extends AppCompatActivity {
    public static LocationClient locationClient = null;//百度定位服务

    private LocationClient ownLocationClient = null;

    /**
     * Shared by all instances and overwritten by whichever client delivers a location last; both
     * stay 0.0 until the first callback arrives.
     */
    public static double latitude = 0.00;// 纬度
    public static double longitude = 0.00;// 经度

    @Override
    public Resources getResources() {
        // When the font scale is anything but 1, the resources are updated in place with a default
        // Configuration (font scale 1), so a system scale of 1.3 is dropped and sp text renders at
        // 1.0.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1) {//非默认值
            // 不跟随系统字体大小改变
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the reset from getResources before the superclass handles the change, since a
        // new configuration can carry the system font scale again.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The field is static, so this replaces the client from any earlier onCreate; each
        // instance keeps its own client and stops it in onDestroy.
        locationClient = new LocationClient(getApplicationContext());
        ownLocationClient = locationClient;
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                latitude = bdLocation.getLatitude();// 纬度
                longitude = bdLocation.getLongitude();// 经度
            }
        });
        LocationClientOption option = new LocationClientOption();
        // The mode is fixed here, so only the Hight_Accuracy case runs; the other cases and the
        // default only matter if this value is changed.
        LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;// 定位模式

        switch (tempMode) {
            case Hight_Accuracy:
                option.openGps = true;// 打开gps
                option.priority = 1;
                break;
            case Device_Sensors:// 仅设备
                option.priority = 3;
                option.openGps = true;
                break;
            case Battery_Saving:
                option.openGps = false;
                option.priority = 2;
                break;
            default:
                throw new IllegalArgumentException("Illegal this mode : " + tempMode);
        }

        option.mLocationMode = tempMode;

        String tempcoor = "bd09ll";
        option.setCoorType(tempcoor);// 设置坐标类型

        String tempPeriod = "1000";
        option.scanSpan = Integer.valueOf(tempPeriod);// 设置发起定位请求的间隔

        // Set again after the switch, so GPS ends up on whichever mode branch ran.
        option.openGps = true;// 设置是否使用gps

        option.isNeedAddress = true;// 设置是否需要地址信息，默认为无地址

        option.isNeedLocationDescribe = false; // 设置是否需要位置语义化结果

        option.isNeedLocationPoiList = false; // 设置是否需要POI结果

        // 5 * 60 * 1000 = 300000, five minutes counted in milliseconds.
        option.timeOut = 5 * 60 * 1000;// 设置网络连接超时的时间

        option.enableSimulateGps = false; // 设置是否需要过滤gps仿真结果

        locationClient.setLocOption(option);
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);

        // getLayoutId is the hook that subclasses override; BaseTitleActivity makes it final and
        // returns its title shell layout.
        setContentView(getLayoutId());

        // 设置沉浸式状态栏
        initStatusBar();
    }

    /*
        子类重写该方法返回布局
     */
    public int getLayoutId() {

        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the client this instance created, not one that a later onCreate stored.
        if (ownLocationClient != null) {
            ownLocationClient.stop();
        }
    }

    /**
     * 初始化状态栏
     */
    public void initStatusBar() {
        AppUtils.setStatusBar(this, true, 0, false, false);
    }

    public Context getActivityContext() {
        return this;
    }
}
