package com.priverix.shoppingcart;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Calls pressBack on the given activity whenever the bound view is clicked.
 */
class ConfirmDeliveryBackClickListener implements OnClickListener {

	final ConfirmDeliveryActivity activity;

	ConfirmDeliveryBackClickListener(ConfirmDeliveryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pressBack();
	}

}
