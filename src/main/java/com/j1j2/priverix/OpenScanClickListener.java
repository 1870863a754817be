/*
 * Opens the MipcaActivityCapture scanner for a result under request code 1. CLEAR_TOP brings back
 * an existing instance in the task by closing the activities above it.
 */
package com.j1j2.priverix;

import android.content.Intent;
import android.view.View;

class OpenScanClickListener implements View.OnClickListener {
	final MainActivity activity;
	OpenScanClickListener(MainActivity activity) {
		this.activity = activity;
	}
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
	        intent.setClass(activity, MipcaActivityCapture.class);
	        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        activity.startActivityForResult(intent, 1);
	}

}
