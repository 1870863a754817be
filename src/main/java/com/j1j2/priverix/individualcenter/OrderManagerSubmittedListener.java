package com.j1j2.priverix.individualcenter;

/** Opens the 已下单 orders (orderType 1). */
class OrderManagerSubmittedListener extends OrderManagerAllListener {

	OrderManagerSubmittedListener(OrderManagerActivity activity) {
		super(activity, 1);
	}
}
