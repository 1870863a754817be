/*
 * Click listener that leaves the location-confirmation screen by calling the activity's goBack,
 * without setting any result.
 */
package com.j1j2.priverix.register;

import android.view.View;

class ConfirmLocationBackClickListener implements android.view.View.OnClickListener {

	final NewRegisterConfirmLocationActivity	activity;


	ConfirmLocationBackClickListener(NewRegisterConfirmLocationActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {

		this.activity.goBack();
	}
}
