/*
 * Receives swipe-back events for the confirm page. Every callback has an empty body, so scroll
 * threshold, edge touch and state changes trigger nothing here.
 */
package com.priverix.shoppingcart;

import com.j1j2.utils.widget.swipeback.SwipeBackListener;

class SwipeBackListenerStub implements SwipeBackListener {
	final ShoppingCartConfirmActivity activity;

	@Override
	public void onScrollOverThreshold() {

	}

	@Override
	public void onEdgeTouch(int edgeFlag) {

	}

	@Override
	public void onScrollStateChange(int state, float scrollPercent) {

	}

	SwipeBackListenerStub(ShoppingCartConfirmActivity activity) {
		super();
		this.activity = activity;
	}
}
