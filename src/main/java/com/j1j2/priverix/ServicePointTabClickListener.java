package com.j1j2.priverix;

import android.content.Intent;
import android.view.View;

class ServicePointTabClickListener implements View.OnClickListener {
	final MainActivity activity;
	ServicePointTabClickListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.getSupportFragmentManager().getFragments();
		// Tab 1 opens only when logged in. Otherwise LoginActivity starts with request code 6,
		// also passed as "questCode".
		if (activity.prefs.getBoolean("is_login", false)) {
	        activity.tabHost.setCurrentTab(1);
		} else {
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("questCode", 6);
	        activity.startActivityForResult(intent, 6);
		}
	}
}
