/*
 * Dialog button callback that, on click, clears the groups held by the application object and then
 * finishes the main activity.
 */
package com.j1j2.priverix;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class ExitConfirmListener implements ViewClickCallback {

	final MainActivity mainActivity;
	
	ExitConfirmListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
	
	@Override
	public void onViewClicked(View v) {
		((MainApplication) mainActivity.getApplication()).clearGroups();
		mainActivity.finish();
	}
	
}
