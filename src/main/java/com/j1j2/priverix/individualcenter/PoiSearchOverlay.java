/*
 * POI overlay whose zoomToSpan only centres the map on the first search result through
 * showCoordinate; getAllPoi() must hold at least one entry.
 */
package com.j1j2.priverix.individualcenter;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.overlayutil.PoiOverlay;

class PoiSearchOverlay extends PoiOverlay {
	final AddressAddNewLocationActivity activity;

	public PoiSearchOverlay(AddressAddNewLocationActivity activity, BaiduMap baiduMap) {
		super(baiduMap);
		this.activity = activity;
	}

	@Override
	public void zoomToSpan() {
		activity.showCoordinate(this.getPoiResult().getAllPoi().get(0).location);
	}
}
