/*
 * A WebView that can report whether its content can still scroll vertically in a given direction.
 */
package com.j1j2.utils.widget.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ExtendedWebView extends WebView {

    public ExtendedWebView(final Context context) {
        super(context);
    }

    public ExtendedWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * range is the content height minus the visible height, and 0 means nothing scrolls. A
     * negative direction checks upward movement, and any other value checks downward movement. For
     * example, with range 1000 an offset of 999 returns false.
     */
    public boolean canScrollInDirection(final int direction) {
        final int offset = computeVerticalScrollOffset();
        final int range = computeVerticalScrollRange()
                - computeVerticalScrollExtent();
        if (range == 0)
            return false;
        if (direction < 0) {
            return offset > 0;
        } else {
            return offset < range - 1;
        }
    }
}
