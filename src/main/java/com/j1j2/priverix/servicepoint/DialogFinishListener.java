/*
 * When the success dialog's confirm view is clicked, finishes the activity held by the given
 * ApplyHandler.
 */
package com.j1j2.priverix.servicepoint;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class DialogFinishListener implements ViewClickCallback {
	
	final ApplyHandler handler;
	
	DialogFinishListener(ApplyHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onViewClicked(View view) {
		handler.activity.finish();
	}
	
}
