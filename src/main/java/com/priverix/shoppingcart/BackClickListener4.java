package com.priverix.shoppingcart;

import android.view.View;

class BackClickListener4 implements android.view.View.OnClickListener{

	private final ConfirmDeliveryOrderActivity activity;
	
	BackClickListener4(ConfirmDeliveryOrderActivity confirmDeliveryOrderActivity) {
		this.activity = confirmDeliveryOrderActivity;
	}
	/**
	 * Behaves exactly like the system back key for this screen.
	 */
	@Override
	public void onClick(View v) {
		
		activity.onBackPressed();
		
	}

}
