// Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location), which no
// registry serves: the settings the app stores field by field (names as the app writes
// them).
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
    public boolean c;
    /** Interval between fixes in ms; below 1000 means one fix per start. */
    public int d;
    /** Priority: 1 high accuracy, 2 battery saving, 3 device only. */
    public int g = 1;
    public boolean h;
    public boolean j;
    public boolean l;
    public boolean m;
    public LocationMode v = LocationMode.Hight_Accuracy;
    /** Network timeout in ms. */
    public int A;

    public void a(String coorType) {
        this.coorType = coorType;
    }
}
