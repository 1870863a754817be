/*
 * Click listener for register step one whose handler takes no action; the stored activity is not
 * read here.
 */
package com.j1j2.priverix.register;

import android.view.View;

class StepOneNoOpClickListener implements android.view.View.OnClickListener {

	final NewRegisterStepOneActivity	activity;


	StepOneNoOpClickListener(NewRegisterStepOneActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {

		/* Do Nothing */
	}
}
