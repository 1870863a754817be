package com.j1j2.priverix.individualcenter;

/**
 * The delivery point button does what a tap on the delivery way text does.
 */
class OrderDetailsServicePointTwoButtonListener extends OrderDetailsServicePointTwoListener {

	OrderDetailsServicePointTwoButtonListener(NewOrdersDetailsActivity activity) {
		super(activity);
	}
}
