/*
 * Runs when a close animation ends. It tells the list's listener that the list changed, then has
 * the list finish the animation.
 */
package com.j1j2.utils.widget.swipelistview;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class CloseAnimatorListener extends AnimatorListenerAdapter {
    final SwipeListView list;

    CloseAnimatorListener(SwipeListView list) {
        this.list = list;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        list.listener.onListChanged();
        list.finishAnimation();
    }
}
