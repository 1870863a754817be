package com.j1j2.priverix.individualcenter;

import android.view.View;

/**
 * Back to the home tab: OrdersActivity turns result 1654 into 18764 for MainActivity.
 */
class OrderConfirmFinishListener implements View.OnClickListener {

	final OrderConfirmCompleteActivity activity;

	OrderConfirmFinishListener(OrderConfirmCompleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(1654);
		activity.finish();
	}
}
