package com.priverix.shoppingcart;

import android.view.View;

class GoodsDetailBackClickListener implements View.OnClickListener {
	final ShoppingCartConfirmGoodsDetailActivity activity;

	GoodsDetailBackClickListener(ShoppingCartConfirmGoodsDetailActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Back button of the goods detail page. It closes the page through scrollToFinishActivity.
	 */
	@Override
	public void onClick(View v) {
		activity.scrollToFinishActivity();
	}

}
