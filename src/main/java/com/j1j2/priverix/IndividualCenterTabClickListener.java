/*
 * Handles clicks on the tab at index 4. If the "is_login" preference is true, the tab opens
 * directly. Otherwise LoginActivity starts with request code 8, which is also passed as
 * "questCode".
 */
package com.j1j2.priverix;

import android.content.Intent;
import android.view.View;

class IndividualCenterTabClickListener implements View.OnClickListener {
	final MainActivity activity;
	IndividualCenterTabClickListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.getSupportFragmentManager().getFragments();
		if (activity.prefs.getBoolean("is_login", false)) {
	        activity.tabHost.setCurrentTab(4);
		} else {
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("questCode", 8);
	        activity.startActivityForResult(intent, 8);
		}
	}
}
