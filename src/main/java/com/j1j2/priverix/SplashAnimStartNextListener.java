/*
 * Animation listener that chains the splash sequence: when its animation ends, the logo view
 * starts the splash activity's slide animation.
 */
package com.j1j2.priverix;

import android.view.animation.Animation;

class SplashAnimStartNextListener implements Animation.AnimationListener {
	
	final MainSplashActivity splashActivity;
	
	SplashAnimStartNextListener(MainSplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}

	public void onAnimationEnd(Animation animation) {
		splashActivity.logoView.startAnimation(splashActivity.slideAnimation);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {

	}

}
