/*
 * Wraps an android.widget.Scroller built on the application context and flips signs in both
 * directions. Distances are negated before they reach the Scroller, and positions read back are
 * negated again. Callers therefore work in the opposite direction to the Scroller's raw
 * coordinates. computeScrollOffset must be called each frame to advance the positions.
 */
package com.j1j2.utils.widget.timepicker.scroll;

import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.j1j2.priverix.MainApplication;

public class ScrollerWrapper {


    private Scroller scroller;

    public ScrollerWrapper() {
        scroller = new Scroller(MainApplication.getInstance());
    }
    public ScrollerWrapper(final Interpolator extraInterpolator) {
        scroller = new Scroller(MainApplication.getInstance(), extraInterpolator);
    }

    public void startScrollFromCurrent(final int dx, final int dy, final int duration) {
        // Continues from the Scroller's current raw position. Example: raw X is 40, so getScrollX
        // gives -40. With dx 10 the raw target becomes 30, and getScrollX ends at -30, rising by
        // dx.
        scroller.startScroll(scroller.getCurrX(), scroller.getCurrY(), -dx, -dy, duration);
    }

    /**
     * fromX and fromY are raw Scroller coordinates, not the negated values the getters return.
     */
    public void startScroll(final int fromX, final int fromY, final int dx, final int dy, final int duration) {
        scroller.startScroll(fromX, fromY, -dx, -dy, duration);
    }

    public int getScrollX() {
        return -scroller.getCurrX();
    }

    public int getScrollY() {
        return -scroller.getCurrY();
    }

    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }

    public void stopScroll() {
        // forceFinished stops the animation and leaves the current position where it is.
        scroller.forceFinished(true);
    }
}
