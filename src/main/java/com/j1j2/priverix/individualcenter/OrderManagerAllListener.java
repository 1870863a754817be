/*
 * Opens the order list filtered by a state code fixed at construction; the one-argument
 * constructor means all orders.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.view.View;

/**
 * Opens OrdersActivity with all orders (orderType 0); the other state rows pass their state.
 */
class OrderManagerAllListener implements View.OnClickListener {

	final OrderManagerActivity activity;
	private final int orderType;

	OrderManagerAllListener(OrderManagerActivity activity) {
		this(activity, 0);
	}

	OrderManagerAllListener(OrderManagerActivity activity, int orderType) {
		this.activity = activity;
		this.orderType = orderType;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, OrdersActivity.class);
		intent.putExtra("orderType", orderType);
		// Started without a result, so the order manager stays open beneath the list.
		activity.startActivity(intent);
	}
}
