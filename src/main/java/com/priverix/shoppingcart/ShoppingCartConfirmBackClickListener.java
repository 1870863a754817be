package com.priverix.shoppingcart;

import android.view.View;

/**
 * Listener for the back button. Each click calls closeScreen on the confirm activity.
 */
class ShoppingCartConfirmBackClickListener implements View.OnClickListener {
	final ShoppingCartConfirmActivity activity;

	ShoppingCartConfirmBackClickListener(ShoppingCartConfirmActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.closeScreen();
	}

}
