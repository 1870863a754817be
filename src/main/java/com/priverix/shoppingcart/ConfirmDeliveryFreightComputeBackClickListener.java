package com.priverix.shoppingcart;

import android.view.View;

class ConfirmDeliveryFreightComputeBackClickListener implements View.OnClickListener{

	private final ConfirmDeliveryFreightComputeActivity activity;
	
	ConfirmDeliveryFreightComputeBackClickListener(ConfirmDeliveryFreightComputeActivity confirmDeliveryFreightComputeActivity) {
		this.activity = confirmDeliveryFreightComputeActivity;
	}

	/**
	 * Closing lives in the activity. This listener only forwards the click.
	 */
	@Override
	public void onClick(View v) {
		
		activity.closeScreen();
	}

}
