/*
 * Returns the chosen place to the caller under result code 1111: the activity's address plus the
 * latitude and longitude of the POI at pageIndex.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.view.View;

class LocationConfirmClickListener implements View.OnClickListener {
	final AddressAddNewLocationActivity activity;

	LocationConfirmClickListener(AddressAddNewLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		i.putExtra("address", activity.address);
		// PoiItemClickListener sets pageIndex to the last tapped row, so the returned coordinates
		// follow the list selection.
		i.putExtra("lat", activity.poiResult.getAllPoi().get(activity.pageIndex).location.latitude);
		i.putExtra("lng", activity.poiResult.getAllPoi().get(activity.pageIndex).location.longitude);
		activity.setResult(1111, i);
		activity.close();
	}
}
