package com.j1j2.priverix.individualcenter;

import android.view.View;

/**
 * Back button of the order details; leaves the screen like a swipe.
 */
class OrderDetailsRefreshListener implements View.OnClickListener {

	final NewOrdersDetailsActivity activity;

	OrderDetailsRefreshListener(NewOrdersDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.scrollToFinishActivity();
	}
}
