package com.priverix.shoppingcart;

import android.view.View;

/**
 * Sends the on-screen back button through onBackPressed, the same path as the system back key.
 */
class BackClickListener2 implements View.OnClickListener{

	final ConfirmDeliveryWayTwoActivity activity;

	BackClickListener2(ConfirmDeliveryWayTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
