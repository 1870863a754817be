/*
 * Animates a target view's height from a start to an end value, and the ExpandableTextView's
 * maximum text height follows it frame by frame. Each frame can also fade the text from the view's
 * animAlphaStart up to full opacity. The duration is read from the view's animationDuration when
 * the animation is built.
 */
package com.j1j2.utils.widget;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ExpandAnimation extends Animation {

    private final View target;
    private final int startHeight;
    private final int endHeight;

    final ExpandableTextView view;

    public ExpandAnimation(ExpandableTextView view, View target, int startHeight, int endHeight) {
        this.view = view;
        this.target = target;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        setDuration(view.animationDuration);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear blend: with start 100 and end 300, an interpolated time of 0.5 gives 200.
        final int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
        // Subtracts textBottomMargin, set by ExpandableTextViewLayoutRunnable, so the text stays
        // inside the space left below it.
        view.textView.setMaxHeight(newHeight - view.textBottomMargin);
        // Skipped when the start alpha is exactly 1, since there is nothing to fade.
        if (Float.compare(view.animAlphaStart, 1.0f) != 0) {
            ExpandableTextView.setViewAlpha(view.textView, view.animAlphaStart + (1.0f - view.animAlphaStart) * interpolatedTime);
        }
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        layoutParams.height = newHeight;
        target.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
