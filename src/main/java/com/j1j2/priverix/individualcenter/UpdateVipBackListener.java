/*
 * Back button on the VIP upgrade screen; it calls the activity's close() and sets no result.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

class UpdateVipBackListener implements View.OnClickListener {
	final UpdateVipActivity activity;

	UpdateVipBackListener(UpdateVipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.close();
	}
}
