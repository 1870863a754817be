/*
 * Close button on the VIP upgrade completion screen; like the back button, it only calls close().
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

class UpdateVipCompleteCloseListener implements View.OnClickListener {
	final UpdateVipCompleteActivity activity;

	UpdateVipCompleteCloseListener(UpdateVipCompleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.close();
	}
}
