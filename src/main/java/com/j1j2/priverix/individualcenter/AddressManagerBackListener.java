/*
 * Back button for the address list: sets result code 6352 before close(), so the launching
 * activity receives that code in onActivityResult.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

class AddressManagerBackListener implements View.OnClickListener {
	final AddressManagerActivity activity;

	AddressManagerBackListener(AddressManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.setResult(6352);
		activity.close();
	}
}
