/*
 * Posted to the splash activity's handler after push registration. Its run method does nothing.
 */
package com.j1j2.priverix;

class PostRegisteredRunnable implements Runnable {
	final RegisterCallback registerCallback;
	PostRegisteredRunnable(RegisterCallback registerCallback) {
		this.registerCallback = registerCallback;
	}
	@Override
	public void run() {
	}
}
