/*
 * Runs when a dismiss animation ends and uses the view and position captured when that animation
 * was set up. If animate is set, it closes the list's opened rows and calls animateView on the
 * stored view and position. In every case the list then finishes the animation.
 */
package com.j1j2.utils.widget.swipelistview;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class DismissAnimatorListener extends AnimatorListenerAdapter {
    final SwipeListView list;
    private final boolean animate;
    private final View view;
    private final int position;

    DismissAnimatorListener(SwipeListView list, boolean animate, View view, int position) {
        this.list = list;
        this.animate = animate;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (animate) {
            list.closeOpenedItems();
            list.animateView(view, position, true);
        }
        list.finishAnimation();
    }
}
