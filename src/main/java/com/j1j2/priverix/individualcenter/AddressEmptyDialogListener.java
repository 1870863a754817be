/*
 * Callback for the dialog that asks for a detailed address; its click does nothing, so the user
 * stays on the form to type one.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class AddressEmptyDialogListener implements ViewClickCallback {
	final AddressAddNewLocationClickListener owner;

	AddressEmptyDialogListener(AddressAddNewLocationClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onViewClicked(View v) {

	}
}
