/*
 * Geocoder callbacks for TransportActivity; only reverse lookups are acted on.
 */
package com.j1j2.priverix.individualcenter;

import android.widget.Toast;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

class GeocodeResultListener implements OnGetGeoCoderResultListener {
	final TransportActivity activity;

	GeocodeResultListener(TransportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
			// forward geocoding results are not used
		}
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// A null result or any error code is dropped silently. A successful lookup, such as the
		// one MarkerClickListener starts for a tapped marker, shows the resolved address as a
		// short toast.
		if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
			String address = result.getAddress();
			Toast.makeText(activity, address, Toast.LENGTH_SHORT).show();
		}
	}
}
