/*
 * Counts running fly animations in the fragment's shared activeAnimations field, one per animation
 * set.
 */
package com.priverix.homepage;

import android.view.animation.Animation;

class FlyAnimationListener implements Animation.AnimationListener {
    final GoodsDetailsFragment fragment;

    FlyAnimationListener(GoodsDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.activeAnimations += 1;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.activeAnimations -= 1;
        // When the last running animation ends, animationDone is set and message 0 asks
        // clearHandler to clear animationContainer.
        if (fragment.activeAnimations == 0) {
            fragment.animationDone = true;
            fragment.clearHandler.sendEmptyMessage(0);
        }
    }
}
