// Stand-in for the Baidu map SDK's BaiduMap: keeps the added markers, the shown InfoWindow and the
// map status; taps are simulated with performMarkerClick / performMapClick / performInfoWindowClick.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final Projection projection = new Projection();
    private InfoWindow infoWindow;
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private float maxZoom = 21;
    private float minZoom = 3;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap() {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        markers.add((Marker) overlay);
        return overlay;
    }

    /** Removes every marker and the info window. */
    public void clear() {
        markers.clear();
        infoWindow = null;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus status = update.applyTo(mapStatus);
        mapStatus = new MapStatus(status.target, Math.max(minZoom, Math.min(maxZoom, status.zoom)));
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public Projection getProjection() {
        return projection;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    /** A tap on a marker: answers the marker click listener; false when there is none. */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    /** A tap on the map (not on a marker). */
    public void performMapClick(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    /** A tap on the shown info window. */
    public void performInfoWindowClick() {
        if (infoWindow != null && infoWindow.listener != null) {
            infoWindow.listener.onInfoWindowClick();
        }
    }
}
