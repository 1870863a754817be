/*
 * Click listener that behaves exactly like the done button: it returns the marker's coordinates
 * with result code 1111 and leaves, once a location exists.
 */
package com.j1j2.priverix.register;

import android.content.Intent;
import android.view.View;

class ConfirmLocationSaveClickListener implements android.view.View.OnClickListener {

	final NewRegisterConfirmLocationActivity	activity;


	ConfirmLocationSaveClickListener(NewRegisterConfirmLocationActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {

		// lastLatitude stays 0.0 until a device fix is accepted, so with no POI hit and no fix the
		// click is ignored.
		if (this.activity.poiResult != null || this.activity.lastLatitude != 0.0) {
			Intent data = new Intent();
			data.putExtra("lat", this.activity.marker.getPosition().latitude);
			data.putExtra("lng", this.activity.marker.getPosition().longitude);

			this.activity.setResult(1111, data);
			this.activity.goBack();
		}
	}
}
