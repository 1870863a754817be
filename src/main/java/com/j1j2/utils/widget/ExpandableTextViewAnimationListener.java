/*
 * Brackets an ExpandableTextView animation. At the start the text view is set to the starting
 * alpha that ExpandAnimation fades from. At the end the animation is cleared and the view's
 * animating flag is reset to false.
 */
package com.j1j2.utils.widget;

import android.view.animation.Animation;

class ExpandableTextViewAnimationListener implements Animation.AnimationListener {

    final ExpandableTextView view;

    ExpandableTextViewAnimationListener(ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.clearAnimation();
        view.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        ExpandableTextView.setViewAlpha(view.textView, view.animAlphaStart);
    }
}
