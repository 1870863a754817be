/*
 * Click callback for the dialog that ConfirmLocationPoiResultListener shows for an ambiguous
 * keyword; its click handler takes no action.
 */
package com.j1j2.priverix.register;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class ConfirmLocationAmbiguousCallback implements ViewClickCallback {

	final ConfirmLocationPoiResultListener	listener;


	ConfirmLocationAmbiguousCallback(ConfirmLocationPoiResultListener listener) {
		this.listener = listener;
	}


	@Override
	public void onViewClicked(View view) {

		/* Do Nothing */
	}
}
