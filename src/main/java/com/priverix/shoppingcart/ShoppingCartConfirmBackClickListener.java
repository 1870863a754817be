package com.priverix.shoppingcart;

import android.view.View;

/**
 * Listener for the submit button. Each click calls commitOrder on the confirm activity.
 */
class ShoppingCartConfirmBackClickListener implements View.OnClickListener {
	final ShoppingCartConfirmActivity activity;

	ShoppingCartConfirmBackClickListener(ShoppingCartConfirmActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.commitOrder();
	}

}
