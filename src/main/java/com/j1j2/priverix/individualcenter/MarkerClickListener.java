/*
 * Starts an asynchronous reverse geocode for a tapped marker's position; the address arrives later
 * through the geocoder's result listener.
 */
package com.j1j2.priverix.individualcenter;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
	final TransportActivity activity;

	MarkerClickListener(TransportActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(marker.getPosition()));
		// Returning true marks the click as handled, so the map does not also apply its default
		// marker behaviour.
		return true;
	}
}
