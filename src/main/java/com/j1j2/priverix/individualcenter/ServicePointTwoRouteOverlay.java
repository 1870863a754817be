/*
 * Supplies the start and end marker icons for the driving-route overlay drawn on the activity's
 * map. Each getter loads its icon from a drawable resource only while the activity's firstLocation
 * flag is true, and returns null otherwise. The flag is read on every call, so its value at the
 * moment the overlay asks decides which case applies.
 */
package com.j1j2.priverix.individualcenter;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.j1j2.priverix.R;

//返回自定义的起点与终点覆盖图标
class ServicePointTwoRouteOverlay extends DrivingRouteOverlay {
	
    final OrderServicePointTwoActivity activity;

    public ServicePointTwoRouteOverlay(OrderServicePointTwoActivity act, BaiduMap baiduMap) {
        super(baiduMap);
        activity = act;
    }

    @Override
    public BitmapDescriptor getStartMarker() {
        return activity.firstLocation ? BitmapDescriptorFactory.fromResource(R.drawable.confirm_delivery_map_start_img) : null;
    }

    @Override
    public BitmapDescriptor getTerminalMarker() {
        return activity.firstLocation ? BitmapDescriptorFactory.fromResource(R.drawable.confirm_delivery_servicepoint_marker) : null;
    }
}
