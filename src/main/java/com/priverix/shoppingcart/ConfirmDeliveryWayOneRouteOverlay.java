/*
 * Supplies the start and end marker icons for a driving route overlay on
 * ConfirmDeliveryWayOneActivity's map.
 */
package com.priverix.shoppingcart;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.j1j2.priverix.R;

class ConfirmDeliveryWayOneRouteOverlay extends DrivingRouteOverlay {

	final ConfirmDeliveryWayOneActivity activity;
	
	public ConfirmDeliveryWayOneRouteOverlay(ConfirmDeliveryWayOneActivity activity, BaiduMap baiduMap) {
		super(baiduMap);
		this.activity = activity;
	}

	@Override
	public BitmapDescriptor getStartMarker() {
		// The icon depends on the activity's isFirstLocate flag at the moment the overlay asks, so
		// both markers appear or disappear together. The terminal marker uses the service point
		// drawable.
		return activity.isFirstLocate ? BitmapDescriptorFactory
				.fromResource(R.drawable.confirm_delivery_map_start_img) : null;
	}

	@Override
	public BitmapDescriptor getTerminalMarker() {
		return activity.isFirstLocate ? BitmapDescriptorFactory
				.fromResource(R.drawable.confirm_delivery_servicepoint_marker) : null;
	}

}
