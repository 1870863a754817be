/*
 * Same action as the coupon button listener: opens CouponActivity on top of the wallet screen,
 * which stays in the back stack.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.view.View;

class WalletManagerCouponListener implements View.OnClickListener {
	final WalletManagerActivity activity;

	WalletManagerCouponListener(WalletManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent i = new Intent(activity, CouponActivity.class);
		activity.startActivity(i);
	}
}
