// Stand-in for the Baidu map demo's driving route overlay: start and terminal markers of one route line.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteOverlay extends OverlayManager {
    private DrivingRouteLine route;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine route) {
        this.route = route;
    }

    /** Start icon; null means the default icon. */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /** Terminal icon; null means the default icon. */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> list = new ArrayList<OverlayOptions>();
        if (route != null) {
            list.add(new MarkerOptions().position(route.getStarting().getLocation()).icon(getStartMarker()).zIndex(10));
            list.add(new MarkerOptions().position(route.getTerminal().getLocation()).icon(getTerminalMarker()).zIndex(10));
        }
        return list;
    }
}
