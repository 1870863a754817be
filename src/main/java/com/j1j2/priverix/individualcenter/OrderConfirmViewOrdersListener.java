package com.j1j2.priverix.individualcenter;

import android.view.View;

/**
 * To the order list: OrdersActivity turns result 1987 into 18765 for MainActivity.
 */
class OrderConfirmViewOrdersListener implements View.OnClickListener {

	final OrderConfirmCompleteActivity activity;

	OrderConfirmViewOrdersListener(OrderConfirmCompleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(1987);
		activity.finish();
	}
}
