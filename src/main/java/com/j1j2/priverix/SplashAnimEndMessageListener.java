/*
 * Animation listener that, when its animation ends, posts a message with what set to 1 to the
 * splash handler, whose handling does not read that code. Start and repeat events do nothing.
 */
package com.j1j2.priverix;

import android.view.animation.Animation;

class SplashAnimEndMessageListener implements Animation.AnimationListener {

	final MainSplashActivity splashActivity;
	
	SplashAnimEndMessageListener(MainSplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}
	
	public void onAnimationEnd(Animation animation) {
		// 给Handler发送消息
		splashActivity.splashHandler.obtainMessage(1).sendToTarget();
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {

	}

}
