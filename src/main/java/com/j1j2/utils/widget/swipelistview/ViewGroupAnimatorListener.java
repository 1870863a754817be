/*
 * When an animation ends, turns the stored view's children back on through
 * SwipeListView.setChildrenEnabled.
 */
package com.j1j2.utils.widget.swipelistview;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ViewGroupAnimatorListener extends AnimatorListenerAdapter {
    final SwipeListView list;
    private final View view;

    ViewGroupAnimatorListener(SwipeListView list, View view) {
        this.list = list;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The stored view must be a ViewGroup, or this cast throws ClassCastException.
        SwipeListView.setChildrenEnabled((ViewGroup) view, true);
    }
}
