/*
 * Treats a click on the bound view as the system back action for ConfirmDeliveryWayTwoActivity by
 * calling its onBackPressed.
 */
package com.priverix.shoppingcart;

import android.view.View;

class ConfirmDeliveryWayTwoBackClickListener implements View.OnClickListener{

	final ConfirmDeliveryWayTwoActivity activity;

	ConfirmDeliveryWayTwoBackClickListener(ConfirmDeliveryWayTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
