/*
 * Gives a driving route overlay on ConfirmDeliveryWayTwoActivity's map its start and end icons,
 * using the transport drawable for the start.
 */
package com.priverix.shoppingcart;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.j1j2.priverix.R;

class ConfirmDeliveryWayTwoRouteOverlay extends DrivingRouteOverlay {

	final ConfirmDeliveryWayTwoActivity activity;

	public ConfirmDeliveryWayTwoRouteOverlay(ConfirmDeliveryWayTwoActivity activity,
			BaiduMap baiduMap) {
		super(baiduMap);
		this.activity = activity;
	}

	@Override
	public BitmapDescriptor getStartMarker() {
		// Both markers follow the activity's followLocation flag at the time the overlay asks, so
		// they are shown or hidden as a pair.
		return activity.followLocation ? BitmapDescriptorFactory
				.fromResource(R.drawable.transport) : null;
	}

	@Override
	public BitmapDescriptor getTerminalMarker() {
		return activity.followLocation ? BitmapDescriptorFactory
				.fromResource(R.drawable.confirm_delivery_map_end_img) : null;
	}

}
