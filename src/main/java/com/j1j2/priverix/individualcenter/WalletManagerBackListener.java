/*
 * Back button on the wallet screen; it only calls the activity's close().
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

class WalletManagerBackListener implements View.OnClickListener {
	final WalletManagerActivity activity;

	WalletManagerBackListener(WalletManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.close();
	}
}
