package com.priverix.shoppingcart;

import android.view.View;

/**
 * Back button of the coupon page. It closes the page through scrollToFinishActivity.
 */
class CouponBackClickListener implements View.OnClickListener{
	final ShoppingCartConfirmCouponActivity activity;

	CouponBackClickListener(ShoppingCartConfirmCouponActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.scrollToFinishActivity();
	}

}
