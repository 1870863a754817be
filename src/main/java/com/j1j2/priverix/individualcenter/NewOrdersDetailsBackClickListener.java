package com.j1j2.priverix.individualcenter;

import android.view.View;

/**
 * Back button of the order details; leaves the screen like a swipe.
 */
class NewOrdersDetailsBackClickListener implements View.OnClickListener {

	final NewOrdersDetailsActivity activity;

	NewOrdersDetailsBackClickListener(NewOrdersDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.scrollToFinishActivity();
	}
}
