package com.j1j2.priverix.individualcenter;

/** Opens the 处理中 orders (orderType 4). */
class OrderManagerExcutingListener extends OrderManagerAllListener {

	OrderManagerExcutingListener(OrderManagerActivity activity) {
		super(activity, 4);
	}
}
