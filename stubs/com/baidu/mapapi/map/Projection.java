// Stand-in for the Baidu map SDK's Projection: a plain linear mapping, 100000 screen pixels per degree,
// x growing with longitude and y growing southwards.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private static final double PIXELS_PER_DEGREE = 100000;

    Projection() {
    }

    /**
     * Ignores the map's centre and zoom, unlike Baidu's projection, which depends on both.
     */
    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(latLng.longitude * PIXELS_PER_DEGREE),
                (int) Math.round(-latLng.latitude * PIXELS_PER_DEGREE));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(-point.y / PIXELS_PER_DEGREE, point.x / PIXELS_PER_DEGREE);
    }
}
