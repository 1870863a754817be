/*
 * Moves the my-location marker on ConfirmDeliveryWayTwoActivity's map to each fix, using the fix's
 * radius as accuracy and a fixed direction of 100. It stores no coordinates and changes no flags.
 */
package com.priverix.shoppingcart;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;

public class ConfirmDeliveryWayTwoLocationListener implements BDLocationListener {

	final ConfirmDeliveryWayTwoActivity activity;

	public ConfirmDeliveryWayTwoLocationListener(ConfirmDeliveryWayTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {

		// A null fix triggers a new location request and skips the marker update.
		if (location == null) {
			activity.locationClient.requestLocation();
			return;
		}

		MyLocationData locationData = new MyLocationData.Builder()
				.accuracy(location.getRadius()).direction(100)
				.latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();
		activity.baiduMap.setMyLocationData(locationData);

	}

}
