// Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location), which no
// registry serves: the settings the app stores field by field (b keeps the app's obfuscated
// name).
package com.baidu.location;

public class LocationClientOption {
    /** Location mode. */
    public enum LocationMode {
        Hight_Accuracy, Device_Sensors, Battery_Saving
    }

    /** Coordinate type, e.g. "bd09ll". */
    public String coorType = "gcj02";
    /** Address detail level ("all" asks for the address). */
    public String b = "noaddr";
    /** Use GPS. */
    public boolean openGps;
    /** Interval between fixes in ms; below 1000 means one fix per start. */
    public int scanSpan;
    /** Priority: 1 high accuracy, 2 battery saving, 3 device only. */
    public int priority = 1;
    public boolean isNeedAddress;
    public boolean enableSimulateGps;
    public boolean isNeedLocationPoiList;
    public boolean isNeedLocationDescribe;
    public LocationMode mLocationMode = LocationMode.Hight_Accuracy;
    /** Network timeout in ms. */
    public int timeOut;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }
}
