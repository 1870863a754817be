/*
 * Back button handler for the location picking screen; a click calls the activity's close()
 * without setting a result.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

class AddressAddNewLocationBackListener implements View.OnClickListener {
	final AddressAddNewLocationActivity activity;

	AddressAddNewLocationBackListener(AddressAddNewLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.close();
	}
}
