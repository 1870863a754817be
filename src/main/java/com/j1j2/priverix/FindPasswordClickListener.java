/*
 * Click handler on the login screen that opens the password recovery screen. It hands the intent
 * to ActivityStarter.startActivityAndFinish with a false flag, and that helper decides what the
 * flag controls.
 */
package com.j1j2.priverix;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.register.FindPassWordActivity;
import com.telneza.utils.ActivityStarter;

class FindPasswordClickListener implements View.OnClickListener {

	final LoginActivity loginActivity;
	
	FindPasswordClickListener(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}
	
	@Override
	public void onClick(View v) {
		// 点击找回密码跳入找回密码的activity
		Intent intent = new Intent(loginActivity, FindPassWordActivity.class);
		ActivityStarter.startActivityAndFinish(loginActivity, intent, false);
	}
}
