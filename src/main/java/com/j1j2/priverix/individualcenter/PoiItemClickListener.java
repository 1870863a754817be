/*
 * Handles taps on the POI result list. It centres the map on the tapped POI, highlights that row
 * in the adapter and records the row as pageIndex for the confirm button.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.poi.PoiResult;

class PoiItemClickListener implements AdapterView.OnItemClickListener {
	final PoiSearchResultListener listener;
	/**
	 * This is the result captured when the list was filled. Row positions index into its
	 * getAllPoi() list, the same result the adapter was built from.
	 */
	private final PoiResult poiResult;

	PoiItemClickListener(PoiSearchResultListener listener, PoiResult poiResult) {
		this.listener = listener;
		this.poiResult = poiResult;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		listener.activity.showCoordinate(poiResult.getAllPoi().get(position).location);
		listener.activity.resultAdapter.setChoosePosition(position);
		listener.activity.pageIndex = position;
	}
}
