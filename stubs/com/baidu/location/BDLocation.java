// Stand-in for the Baidu location SDK's BDLocation: a network fix at given coordinates, whose address
// is made from the coordinates ("lat,lng").
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final String time;

    BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Always a network fix (161) here, so the other fields are fixed too: radius 30, speed 0, no
     * satellites. Baidu reports these for each fix.
     */
    public int getLocType() {
        return TypeNetWorkLocation;
    }

    public String getAddrStr() {
        return String.format(Locale.US, "%.6f,%.6f", latitude, longitude);
    }

    public String getTime() {
        return time;
    }

    public float getRadius() {
        return 30f;
    }

    public float getSpeed() {
        return 0f;
    }

    public int getSatelliteNumber() {
        return 0;
    }
}
