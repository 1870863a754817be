/*
 * Gives MainActivity a ViewClickCallback whose click handler is empty, so clicks routed to it have
 * no effect.
 */
package com.j1j2.priverix;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class MainCallbackListener implements ViewClickCallback {
	final MainActivity activity;
	MainCallbackListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onViewClicked(View v) {
		// Clicks are ignored here.
	}

}
