package com.j1j2.priverix.individualcenter;

/** Opens the 到达服务点 orders (orderType 16). */
class OrderManagerReceiveListener extends OrderManagerAllListener {

	OrderManagerReceiveListener(OrderManagerActivity activity) {
		super(activity, 16);
	}
}
