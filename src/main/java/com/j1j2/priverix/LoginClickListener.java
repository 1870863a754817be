/*
 * Click listener that passes every click to the login activity's handleClick.
 */
package com.j1j2.priverix;

import android.view.View;

class LoginClickListener implements View.OnClickListener {

	final LoginActivity loginActivity;
	
	LoginClickListener(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}
	
	@Override
	public void onClick(View v) {
		loginActivity.handleClick();
	}
}
