/*
 * Click handler on the login screen that starts the first registration step through
 * ActivityStarter.startActivityForResult with request code 637. It then finishes the login screen,
 * so the login screen is no longer open behind the registration step.
 */
package com.j1j2.priverix;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.register.NewRegisterStepOneActivity;
import com.telneza.utils.ActivityStarter;

class RegisterClickListener implements View.OnClickListener {

	final LoginActivity loginActivity;
	
	RegisterClickListener(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(loginActivity, NewRegisterStepOneActivity.class);
		ActivityStarter.startActivityForResult(loginActivity, intent, 637);
		loginActivity.finish();
	}
}
