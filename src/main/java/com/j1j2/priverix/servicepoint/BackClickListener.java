/*
 * When the action bar back button is clicked, closes the application screen through the activity's
 * swipe-back exit.
 */
package com.j1j2.priverix.servicepoint;

import android.view.View;

/**
 * 退出
 * 
 */
class BackClickListener implements View.OnClickListener {
	
	final ServicePointApplyActivity activity;
	
	BackClickListener(ServicePointApplyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.scrollToFinishActivity();
	}
}
