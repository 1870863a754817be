/*
 * Opens the VIP card binding screen and finishes the upgrade screen, so pressing back from binding
 * does not return to it.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.view.View;

class VipBindingClickListener implements View.OnClickListener {
	final UpdateVipActivity activity;

	VipBindingClickListener(UpdateVipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, BindingVIPCardActivity.class);
		activity.startActivity(i);
		activity.finish();
	}
}
