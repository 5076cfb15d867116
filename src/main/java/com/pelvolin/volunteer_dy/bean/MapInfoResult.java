/*
 * An immutable map point: set once in the constructor and never changed. Having only primitive and
 * String fields, it serializes without further work.
 */
package com.pelvolin.volunteer_dy.bean;

import java.io.Serializable;

/**
 * A point on the map (MapAct). Not parsed from the server; travels in a marker's Bundle.
 */
public class MapInfoResult implements Serializable {

    private double latitude;
    private double longitude;
    private int type;
    private String name;
    private String describe;
    private int state;

    /**
     * Arguments go in field order, latitude before longitude, so swapping the two puts the point
     * elsewhere.
     */
    public MapInfoResult(double latitude, double longitude, int type, String name, String describe, int state) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
        this.name = name;
        this.describe = describe;
        this.state = state;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }
}
