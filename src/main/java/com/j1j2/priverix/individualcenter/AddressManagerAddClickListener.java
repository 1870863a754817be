package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.view.View;

/**
 * Opens a blank address form from the action bar's add button; the list reloads on result 10087.
 */
class AddressManagerAddClickListener implements View.OnClickListener {

	final AddressManagerActivity activity;

	AddressManagerAddClickListener(AddressManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, AddressAddNewActivity.class);
		intent.putExtra("isNew", true);
		activity.startActivityForResult(intent, 10087);
	}
}
