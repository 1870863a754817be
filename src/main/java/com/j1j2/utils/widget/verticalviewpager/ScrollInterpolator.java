/*
 * Maps scroll progress t from 0 to 1 onto (t-1)^5 + 1. For example, 0.5 gives 0.96875.
 */
package com.j1j2.utils.widget.verticalviewpager;

import android.view.animation.Interpolator;

/**
 * Quintic ease-out curve.
 */
class ScrollInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        return t * t * t * t * t + 1;
    }
}
