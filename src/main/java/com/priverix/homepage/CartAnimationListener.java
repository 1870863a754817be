/*
 * Tracks the flying animations through the activity's shared flyCount: each start increments it
 * and each end decrements it.
 */
package com.priverix.homepage;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.j1j2.priverix.R;

final class CartAnimationListener implements Animation.AnimationListener {
	private final NewGoodsDetailsActivity activity;
	CartAnimationListener(NewGoodsDetailsActivity activity) {
		this.activity = activity;
	}
	public void onAnimationStart(Animation animation) {
		activity.flyCount++;
	}
	public void onAnimationRepeat(Animation animation) {}
	public void onAnimationEnd(Animation animation) {
		activity.flyCount--;
		// Only when the last running animation ends does it set the animating flag and send an
		// empty message 0 to loadHandler.
		if (activity.flyCount == 0) {
			activity.animating = true;
			activity.loadHandler.sendEmptyMessage(0);
		}
		// Every ending, not only the last one, also plays the scale animation on the cart image.
		Animation cartAnim = AnimationUtils.loadAnimation(
				activity,
				R.anim.shoppingcart_scale_anim);
		activity.cartImg.startAnimation(cartAnim);
	}
}
