/*
 * Dialog button callback used in the no-network login dialog; its click opens the system Settings
 * screen from the login activity, reached through the handler.
 */
package com.j1j2.priverix;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class OpenSettingsListener implements ViewClickCallback {

	final LoginResultHandler resultHandler;
	
	OpenSettingsListener(LoginResultHandler handler) {
		this.resultHandler = handler;
	}
	
	@Override
	public void onViewClicked(View v) {
		Intent intent = new Intent(Settings.ACTION_SETTINGS);
		resultHandler.loginActivity.startActivity(intent);
	}
}
