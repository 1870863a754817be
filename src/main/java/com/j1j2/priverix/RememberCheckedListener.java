/*
 * Keeps the rem_ischecked preference in step with the remember checkbox. LoginRunnable reads this
 * flag after a successful login to decide whether to store the password or remove it.
 */
package com.j1j2.priverix;

import android.widget.CompoundButton;

// 选中记录用户名和密码
class RememberCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final LoginActivity loginActivity;
	
	RememberCheckedListener(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (loginActivity.rememberCheckBox.isChecked()) {
			loginActivity.preferences.edit().putBoolean("rem_ischecked", true).commit();
		} else {
			loginActivity.preferences.edit().putBoolean("rem_ischecked", false).commit();
		}
	}
}
