/*
 * Opens the coupon screen from the wallet without finishing the wallet, so pressing back returns
 * to it.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.view.View;

class WalletManagerCouponButtonListener implements View.OnClickListener {
	final WalletManagerActivity activity;

	WalletManagerCouponButtonListener(WalletManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent i = new Intent(activity, CouponActivity.class);
		activity.startActivity(i);
	}
}
