/*
 * Back button on the VIP upgrade completion screen; it only calls the activity's close().
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

class UpdateVipCompleteBackListener implements View.OnClickListener {
	final UpdateVipCompleteActivity activity;

	UpdateVipCompleteBackListener(UpdateVipCompleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.close();
	}
}
