// Stand-in for the Baidu map SDK's InfoWindow: a bubble at a position that answers taps to its listener.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }

    private final BitmapDescriptor bitmapDescriptor;
    private final LatLng position;
    private final int yOffset;
    final OnInfoWindowClickListener listener;

    public InfoWindow(BitmapDescriptor bitmapDescriptor, LatLng position, int yOffset, OnInfoWindowClickListener listener) {
        this.bitmapDescriptor = bitmapDescriptor;
        this.position = position;
        this.yOffset = yOffset;
        this.listener = listener;
    }

    public BitmapDescriptor getBitmapDescriptor() {
        return bitmapDescriptor;
    }

    public LatLng getPosition() {
        return position;
    }

    public int getYOffset() {
        return yOffset;
    }
}
