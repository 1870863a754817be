/*
 * Starts the address manager screen for a result when the bound view is clicked; the reply comes
 * back to ConfirmDeliveryActivity under request code 999.
 */
package com.priverix.shoppingcart;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.individualcenter.AddressManagerActivity;

class ChooseAddressClickListener implements View.OnClickListener{

	final ConfirmDeliveryActivity activity;

	ChooseAddressClickListener(ConfirmDeliveryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(activity, AddressManagerActivity.class);
		activity.startActivityForResult(intent, 999);
		
	}
}
