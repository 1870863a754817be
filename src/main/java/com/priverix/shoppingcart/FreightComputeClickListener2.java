package com.priverix.shoppingcart;

import android.content.Intent;
import android.view.View;

class FreightComputeClickListener2 implements View.OnClickListener{

	final ConfirmDeliveryWayTwoActivity activity;

	FreightComputeClickListener2(ConfirmDeliveryWayTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Starts the freight screen with no extras and without finishing this one.
		Intent intent = new Intent(activity, ConfirmDeliveryFreightComputeActivity.class);
		activity.startActivity(intent);
	}

}
