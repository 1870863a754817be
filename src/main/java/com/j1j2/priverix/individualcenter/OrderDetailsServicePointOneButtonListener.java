package com.j1j2.priverix.individualcenter;

/**
 * The pickup point button does what a tap on the delivery way text does.
 */
class OrderDetailsServicePointOneButtonListener extends OrderDetailsServicePointOneListener {

	OrderDetailsServicePointOneButtonListener(NewOrdersDetailsActivity activity) {
		super(activity);
	}
}
