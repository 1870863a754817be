/*
 * Flips the default-address flag and the toggle widget together, so the flag that AddressSaveTask
 * sends matches what the switch shows.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

class AddressToggleListener implements View.OnClickListener {
	final AddressAddNewActivity activity;

	AddressToggleListener(AddressAddNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.isDefaultAddress) {
			activity.isDefaultAddress = false;
			activity.defaultToggle.toggleOff();
		} else {
			activity.isDefaultAddress = true;
			activity.defaultToggle.toggleOn();
		}
	}
}
