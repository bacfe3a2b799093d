// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location), which no registry serves:
// one fix, read through getLatitude, getLongitude and getLocType; the getters g, p, e and h, whose
// results the app discards, keep their obfuscated names.
package com.baidu.location;

public class BDLocation {
    /** Location type of a network fix. */
    public static final int TypeNetWorkLocation = 161;

    public final double latitude;
    public final double longitude;
    public final String coorType;
    public int locType = TypeNetWorkLocation;
    public String country = "";
    public String province = "";
    public String city = "";
    public String district = "";

    public BDLocation(double latitude, double longitude, String coorType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.coorType = coorType;
    }

    /** Latitude. */
    public double getLatitude() {
        return latitude;
    }

    /** Longitude. */
    public double getLongitude() {
        return longitude;
    }

    /** Location type; 161 for a network fix. */
    public int getLocType() {
        return locType;
    }

    /** Country. */
    public String g() {
        return country;
    }

    /** Province. */
    public String p() {
        return province;
    }

    /** City. */
    public String e() {
        return city;
    }

    /** District. */
    public String h() {
        return district;
    }
}
