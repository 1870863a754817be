/*
 * On click, opens ConfirmDeliveryFreightComputeActivity from ConfirmDeliveryWayTwoActivity with no
 * extras and no result expected, leaving the current screen open beneath it.
 */
package com.priverix.shoppingcart;

import android.content.Intent;
import android.view.View;

class ConfirmDeliveryWayTwoFreightComputeClickListener implements View.OnClickListener{

	final ConfirmDeliveryWayTwoActivity activity;

	ConfirmDeliveryWayTwoFreightComputeClickListener(ConfirmDeliveryWayTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ConfirmDeliveryFreightComputeActivity.class);
		activity.startActivity(intent);
	}

}
