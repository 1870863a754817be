// Stand-in for the Baidu map SDK's map controller: keeps the map state and calls the app's listeners; draws nothing.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);
        void onMapStatusChange(MapStatus status);
        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapDoubleClickListener {
        void onMapDoubleClick(LatLng point);
    }

    private MapStatus status = new MapStatus(new LatLng(28.2552, 113.1177), 12f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private InfoWindow infoWindow;
    final List<Overlay> overlays = new ArrayList<Overlay>();
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerListener;
    private OnMapDoubleClickListener doubleClickListener;

    public MapStatus getMapStatus() {
        return status;
    }

    public float getMaxZoomLevel() {
        return 19f;
    }

    public float getMinZoomLevel() {
        return 3f;
    }

    /**
     * The start, change and finish callbacks all run synchronously inside this call; the Baidu SDK
     * reports them as the map renders.
     */
    public void setMapStatus(MapStatusUpdate update) {
        float zoom = Float.isNaN(update.zoom) ? status.zoom + update.zoomBy : update.zoom;
        zoom = Math.max(getMinZoomLevel(), Math.min(getMaxZoomLevel(), zoom));
        status = new MapStatus(update.target != null ? update.target : status.target, zoom);
        OnMapStatusChangeListener l = statusListener;
        if (l != null) {
            l.onMapStatusChangeStart(status);
            l.onMapStatusChange(status);
            l.onMapStatusChangeFinish(status);
        }
    }

    /**
     * The update is applied at once with no animation, unlike the Baidu SDK, which moves the map
     * over time.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay o = options instanceof MarkerOptions ? new Marker(this, (MarkerOptions) options) : new Overlay(this, options);
        overlays.add(o);
        return o;
    }

    /** Overlays now on the map (a copy). */
    public List<Overlay> getOverlays() {
        return new ArrayList<Overlay>(overlays);
    }

    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener l) {
        statusListener = l;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener l) {
        markerListener = l;
    }

    public void setOnMapDoubleClickListener(OnMapDoubleClickListener l) {
        doubleClickListener = l;
    }

    /** A tap on a marker, as the view would report it. */
    public boolean performMarkerClick(Marker marker) {
        return markerListener != null && markerListener.onMarkerClick(marker);
    }
}
