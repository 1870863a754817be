/*
 * Guards the shopping cart tab behind the saved login flag in MainActivity's prefs.
 */
package com.j1j2.priverix;

import android.content.Intent;
import android.view.View;

/**
 * Tab 3 opens only when logged in. Otherwise login starts with code 7.
 */
class ShoppingCartTabClickListener implements View.OnClickListener {
	final MainActivity activity;
	ShoppingCartTabClickListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.getSupportFragmentManager().getFragments();
		// A missing "is_login" key counts as logged out, and the flag is read anew on each click,
		// so nothing is cached here.
		if (activity.prefs.getBoolean("is_login", false)) {
	        activity.tabHost.setCurrentTab(3);
		} else {
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("questCode", 7);
	        activity.startActivityForResult(intent, 7);
		}
	}
}
