/*
 * Click callback for the dialog shown when the POI search fails with any error other than
 * not-found or ambiguous keyword; clicking does nothing.
 */
package com.j1j2.priverix.register;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class ConfirmLocationOtherFailCallback implements ViewClickCallback {

	final ConfirmLocationPoiResultListener	listener;


	ConfirmLocationOtherFailCallback(ConfirmLocationPoiResultListener listener) {
		this.listener = listener;
	}


	@Override
	public void onViewClicked(View view) {

		/* Do Nothing */
	}
}
