package com.j1j2.priverix.individualcenter;

/** Opens the 已退订 orders (orderType 256). */
class OrderManagerInvalidListener extends OrderManagerAllListener {

	OrderManagerInvalidListener(OrderManagerActivity activity) {
		super(activity, 256);
	}
}
