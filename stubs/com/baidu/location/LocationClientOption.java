// Stand-in for the Baidu location SDK's LocationClientOption: keeps the settings (the stand-in client ignores them).
package com.baidu.location;

public class LocationClientOption {
    /**
     * Only Hight_Accuracy exists in this stub; the Baidu SDK's LocationMode also has
     * Battery_Saving and Device_Sensors.
     */
    public enum LocationMode {
        Hight_Accuracy
    }

    private LocationMode locationMode;
    private boolean openGps;
    private String addrType;
    private String coorType;
    private int scanSpan;

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
