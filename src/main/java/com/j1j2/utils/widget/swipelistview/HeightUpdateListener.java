/*
 * Resizes a row one frame at a time: each animated integer becomes the stored layout params'
 * height, and the params are set back on the view.
 */
package com.j1j2.utils.widget.swipelistview;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;

class HeightUpdateListener implements AnimatorUpdateListener {
    final SwipeListView list;
    private final ViewGroup.LayoutParams params;
    private final View view;

    HeightUpdateListener(SwipeListView list, ViewGroup.LayoutParams params, View view) {
        this.list = list;
        this.params = params;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, or this cast throws ClassCastException.
        params.height = (Integer) valueAnimator.getAnimatedValue();
        // Setting the params again makes the view request a layout, so the new height is drawn.
        view.setLayoutParams(params);
    }
}
