// Stand-in for the Baidu map SDK's BaiduMap: keeps the added markers, the shown InfoWindow and the map status
// (centre and zoom), and hands taps to the listeners the app sets. Nothing is drawn.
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

    public Projection getProjection() {
        return projection;
    }

    /**
     * Ignored here; Baidu's map switches its tile type.
     */
    public void setMapType(int mapType) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
    }

    /**
     * These listeners are stored but never called here, since nothing is drawn to tap. Baidu's map
     * calls them on taps.
     */
    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }
}
