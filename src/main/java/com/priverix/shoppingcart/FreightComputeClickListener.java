/*
 * Click handler that opens the freight computation screen on top of this activity, passing no
 * extras and leaving this activity open.
 */
package com.priverix.shoppingcart;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class FreightComputeClickListener implements OnClickListener {

	final ConfirmDeliveryWayOneActivity activity;

	FreightComputeClickListener(ConfirmDeliveryWayOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				ConfirmDeliveryFreightComputeActivity.class);
		activity.startActivity(intent);
	}

}
