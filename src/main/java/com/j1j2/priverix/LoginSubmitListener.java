/*
 * Submit handler on the login screen. It shows the loading cover, copies the entered username and
 * password into the activity, then runs LoginRunnable on a new thread so the network call stays
 * off the UI thread.
 */
package com.j1j2.priverix;

import android.view.View;

import com.telneza.utils.LoadingCover;

class LoginSubmitListener implements View.OnClickListener {

	final LoginActivity loginActivity;
	
	LoginSubmitListener(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}
	
	
	@Override
	public void onClick(View v) {
		LoadingCover.showLoadingCover(loginActivity, R.id.cover, "登陆中...", null);	// 显示loading界面
		// 登陆信息
		loginActivity.lastUsername = loginActivity.usernameEdit.getText().toString();
		loginActivity.lastPassword = loginActivity.passwordEdit.getText().toString();
		new Thread(new LoginRunnable(loginActivity)).start();
	}
}
