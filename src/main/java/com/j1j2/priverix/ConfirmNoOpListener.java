/*
 * Dialog button callback built by the login result handler; its click does nothing, and the
 * handler it stores is not used here.
 */
package com.j1j2.priverix;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class ConfirmNoOpListener implements ViewClickCallback {

	final LoginResultHandler resultHandler;
	
	ConfirmNoOpListener(LoginResultHandler handler) {
		this.resultHandler = handler;
	}
	
	@Override
	public void onViewClicked(View v) {
	}
}
