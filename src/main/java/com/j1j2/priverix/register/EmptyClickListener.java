/*
 * Click listener bound to the step-one registration screen; it keeps that activity but does
 * nothing when clicked.
 */
package com.j1j2.priverix.register;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

	final NewRegisterStepOneActivity activity;
	EmptyClickListener(NewRegisterStepOneActivity activity) {
     this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		
	}

}
