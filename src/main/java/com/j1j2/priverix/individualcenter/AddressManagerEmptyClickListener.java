package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.view.View;

/**
 * Opens a blank address form from the empty view; the list reloads on result 10087.
 */
class AddressManagerEmptyClickListener implements View.OnClickListener {

	final AddressManagerActivity activity;

	AddressManagerEmptyClickListener(AddressManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, AddressAddNewActivity.class);
		intent.putExtra("isNew", true);
		activity.startActivityForResult(intent, 10087);
	}
}
