/*
 * Click listener whose handler takes no action; the FindPassWordTextWatcher it stores is not read
 * here.
 */
package com.j1j2.priverix.register;

import android.view.View;

class RegisterNoOpClickListener implements android.view.View.OnClickListener {

	final FindPassWordTextWatcher	activity;


	RegisterNoOpClickListener(FindPassWordTextWatcher activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {

		/* Do Nothing */
	}
}
