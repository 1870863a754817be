/*
 * Click listener that leaves register step one by calling the activity's goBack, with no other
 * action.
 */
package com.j1j2.priverix.register;

import android.view.View;

class StepOneBackClickListener implements android.view.View.OnClickListener {

	final NewRegisterStepOneActivity	activity;


	StepOneBackClickListener(NewRegisterStepOneActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {

		this.activity.goBack();
	}
}
