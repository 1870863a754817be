/*
 * Click listener that returns the marker's latitude and longitude as the activity result and
 * leaves, but only once a location exists.
 */
package com.j1j2.priverix.register;

import android.content.Intent;
import android.view.View;

class ConfirmLocationDoneClickListener implements android.view.View.OnClickListener {

	final NewRegisterConfirmLocationActivity	activity;


	ConfirmLocationDoneClickListener(NewRegisterConfirmLocationActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {

		// Either a POI search hit or an accepted device fix (lastLatitude no longer 0.0) must
		// exist, since both paths place the marker read below; with neither, the click does
		// nothing.
		if (this.activity.poiResult != null || this.activity.lastLatitude != 0.0) {
			Intent data = new Intent();
			data.putExtra("lat", this.activity.marker.getPosition().latitude);
			data.putExtra("lng", this.activity.marker.getPosition().longitude);

			this.activity.setResult(1111, data);
			this.activity.goBack();
		}
	}
}
