package com.j1j2.priverix.individualcenter;

/** Opens the 待评价 orders (orderType 32). */
class OrderManagerRateListener extends OrderManagerAllListener {

	OrderManagerRateListener(OrderManagerActivity activity) {
		super(activity, 32);
	}
}
