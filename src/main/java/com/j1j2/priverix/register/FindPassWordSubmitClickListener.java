/*
 * Click listener that only calls the activity's goBack; it starts no task and checks no fields.
 */
package com.j1j2.priverix.register;

import android.view.View;

class FindPassWordSubmitClickListener implements android.view.View.OnClickListener {

	final FindPassWordActivity	activity;


	FindPassWordSubmitClickListener(FindPassWordActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {

		this.activity.goBack();
	}
}
