/*
 * Handles each location fix for ConfirmDeliveryWayOneActivity. It records the user's coordinates
 * and moves the my-location marker. It clears the activity's isFirstLoad and isRouteDrawn flags
 * once a fix falls inside a fixed latitude and longitude box.
 */
package com.priverix.shoppingcart;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;

public class ConfirmDeliveryWayOneLocationListener implements BDLocationListener {
	
	final ConfirmDeliveryWayOneActivity activity;
	
	public ConfirmDeliveryWayOneLocationListener(ConfirmDeliveryWayOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {

		// A null fix asks the client for another one and leaves all activity state untouched.
		if (location == null) {
			activity.locationClient.requestLocation();
			return;
		}
		activity.userLatitude = location.getLatitude();
		activity.userLongitude = location.getLongitude();
		MyLocationData locationData = new MyLocationData.Builder()
				.accuracy(location.getRadius()).direction(100)
				.latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();
		activity.baiduMap.setMyLocationData(locationData);

		// Latitude must lie strictly between 17 and 55 and longitude strictly between 72 and 135.
		// A fix at latitude 10 leaves both flags set until a later fix lands inside.
		if(activity.isFirstLoad && location.getLatitude()>17 && location.getLatitude()<55 && location.getLongitude() > 72d && location.getLongitude() < 135){
			
			activity.isFirstLoad = false;
		}
		if(activity.isRouteDrawn && location.getLatitude()>17 && location.getLatitude()<55 && location.getLongitude() > 72d && location.getLongitude() < 135){
			activity.isRouteDrawn = false;
			activity.lastPlanIndex = 0;
		
		}
	}

}
