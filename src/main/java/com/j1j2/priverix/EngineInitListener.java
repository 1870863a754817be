/*
 * Listens for Baidu navigation engine initialization. Only a successful init does anything: it
 * sets the splash activity's pushRegistered flag. Start and failure are no-ops.
 */
package com.j1j2.priverix;

import com.baidu.navisdk.BNaviEngineManager;

class EngineInitListener implements BNaviEngineManager.NaviEngineInitListener {
	final MainSplashActivity activity;
	 EngineInitListener(MainSplashActivity activity) {
		this.activity = activity;
	}
	@Override
	public void engineInitFail() {
	}
	@Override
	public void engineInitStart() {
	}
	@Override
	public void engineInitSuccess() {
		activity.pushRegistered = true;
	}

}
