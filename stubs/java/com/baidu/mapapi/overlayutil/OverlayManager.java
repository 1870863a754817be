// Stand-in for the Baidu map demo's overlay helper: puts a group of overlays on a BaiduMap, removes them, fits the view to them.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
    private final BaiduMap baiduMap;
    private final List<Overlay> overlays = new ArrayList<Overlay>();

    public OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public abstract List<OverlayOptions> getOverlayOptions();

    public void addToMap() {
        removeFromMap();
        for (OverlayOptions o : getOverlayOptions()) overlays.add(baiduMap.addOverlay(o));
    }

    public void removeFromMap() {
        for (Overlay o : overlays) o.remove();
        overlays.clear();
    }

    /** Centres the map on this group's markers, zoomed so that all of them fit. */
    public void zoomToSpan() {
        double n = -90, s = 90, e = -180, w = 180;
        for (Overlay o : overlays) {
            if (!(o instanceof Marker)) continue;
            LatLng p = ((Marker) o).getPosition();
            n = Math.max(n, p.latitude);
            s = Math.min(s, p.latitude);
            e = Math.max(e, p.longitude);
            w = Math.min(w, p.longitude);
        }
        if (n < s) return;
        double span = Math.max(n - s, e - w);
        MapStatus.Builder b = new MapStatus.Builder().target(new LatLng((n + s) / 2, (e + w) / 2));
        if (span > 0) b.zoom((float) Math.floor(Math.log(500 / span) / Math.log(2)));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(b.build()));
    }

    /** A click on one of this group's markers is taken (true); others are left to the app. */
    public boolean onMarkerClick(Marker marker) {
        return overlays.contains(marker);
    }
}
