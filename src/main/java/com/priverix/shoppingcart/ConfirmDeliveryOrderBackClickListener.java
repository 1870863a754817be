/*
 * Sends the on-screen back button's click to the activity's onBackPressed, so it runs the same
 * handling as the system back key.
 */
package com.priverix.shoppingcart;

import android.view.View;

class ConfirmDeliveryOrderBackClickListener implements android.view.View.OnClickListener{

	private final ConfirmDeliveryOrderActivity activity;
	
	ConfirmDeliveryOrderBackClickListener(ConfirmDeliveryOrderActivity confirmDeliveryOrderActivity) {
		this.activity = confirmDeliveryOrderActivity;
	}
	@Override
	public void onClick(View v) {
		
		activity.onBackPressed();
		
	}

}
