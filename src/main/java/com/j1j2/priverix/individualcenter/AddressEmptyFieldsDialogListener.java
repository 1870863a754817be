/*
 * Callback for the dialog that lists the required fields; the click does nothing, so the user
 * stays on the form to fill them in.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class AddressEmptyFieldsDialogListener implements ViewClickCallback {
	final AddressSaveClickListener owner;

	AddressEmptyFieldsDialogListener(AddressSaveClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onViewClicked(View view) {

	}
}
