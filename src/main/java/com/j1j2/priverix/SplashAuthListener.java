/*
 * Map service authorization callback for the splash screen that ignores the status and message it
 * receives.
 */
package com.j1j2.priverix;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;

class SplashAuthListener implements LBSAuthManagerListener {

	final MainSplashActivity splashActivity;
	
	SplashAuthListener(MainSplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}

	public void onAuthResult(int status, String msg) {
	}
}
