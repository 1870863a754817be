/*
 * Receives device location fixes for the confirm-location screen. Every fix updates the map's
 * my-location data. While the activity's locating flag is set, the first fix inside the bounds
 * also becomes the marker and map centre, is kept in lastLatitude and lastLongitude, and clears
 * the flag.
 */
package com.j1j2.priverix.register;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class ConfirmLocationReceiveListener implements BDLocationListener {

	final NewRegisterConfirmLocationActivity	activity;


	public ConfirmLocationReceiveListener(NewRegisterConfirmLocationActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onReceiveLocation(BDLocation location) {

		if (location == null) {
			// A null fix triggers a fresh request rather than being dropped.
			this.activity.locationClient.requestLocation();
		} else {
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					.direction(100)
					.latitude(location.getLatitude()).longitude(location.getLongitude()).build();

			this.activity.baiduMap.setMyLocationData(locData);

			if (this.activity.locating) {
				// Only accept a fix that lies within the rough latitude/longitude bounds of China
				if (location.getLatitude() > 17.0 && location.getLatitude() < 55.0
						&& location.getLongitude() > 72.0 && location.getLongitude() < 135.0) {
					// Clearing the flag means later fixes leave the marker alone; for example
					// 31.2, 121.5 is accepted, while 0.0, 0.0 fails the bounds and waits for
					// another fix.
					this.activity.locating = false;
					this.activity.lastLatitude = location.getLatitude();
					this.activity.lastLongitude = location.getLongitude();

					LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
					this.activity.addMarker(latLng);

					this.activity.moveMapTo(latLng);
				}
			}
		}
	}

}
