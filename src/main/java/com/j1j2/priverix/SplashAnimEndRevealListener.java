/*
 * Animation listener that chains the splash sequence: when its animation ends, the slogan view
 * starts the splash activity's fade animation.
 */
package com.j1j2.priverix;

import android.view.animation.Animation;

class SplashAnimEndRevealListener implements Animation.AnimationListener {
	
	final MainSplashActivity splashActivity;
	
	SplashAnimEndRevealListener(MainSplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}

	public void onAnimationEnd(Animation animation) {
		splashActivity.sloganView.startAnimation(splashActivity.fadeAnimation); // 启动透明动画
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {

	}

}
