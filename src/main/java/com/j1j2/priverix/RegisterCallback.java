/*
 * On Umeng registration, posts a PostRegisteredRunnable to the splash activity's handler. The
 * registration id itself is dropped.
 */
package com.j1j2.priverix;

import com.umeng.message.IUmengRegisterCallback;

class RegisterCallback implements IUmengRegisterCallback {
	final MainSplashActivity activity;
	RegisterCallback(MainSplashActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onRegistered(String registrationId) {
		activity.handler.post(new PostRegisteredRunnable(this));
	}

}
