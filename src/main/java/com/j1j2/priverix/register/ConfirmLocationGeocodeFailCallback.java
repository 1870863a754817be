/*
 * Click callback for the dialog shown when the POI search returns null or RESULT_NOT_FOUND; its
 * click handler takes no action.
 */
package com.j1j2.priverix.register;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class ConfirmLocationGeocodeFailCallback implements ViewClickCallback {

	final ConfirmLocationPoiResultListener	listener;


	ConfirmLocationGeocodeFailCallback(ConfirmLocationPoiResultListener listener) {
		this.listener = listener;
	}


	@Override
	public void onViewClicked(View view) {

		/* Do Nothing */
	}
}
