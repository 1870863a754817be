/*
 * Handler bound to the creating thread's looper. It dispatches message codes to the owning
 * ScrollableView's doScroll or doZoom on that thread.
 */
package com.j1j2.utils.widget.timepicker.scroll;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
    private static final int SCROLL = 1;
    private static final int ZOOM = 2;
    final ScrollableView scrollView;

    ScrollHandler(final ScrollableView scrollView) {
        super();
        this.scrollView = scrollView;
    }

    @Override
    public void handleMessage(final Message msg) {
        // Message codes other than SCROLL and ZOOM are ignored.
        switch (msg.what) {
            case SCROLL:
                scrollView.doScroll();
                break;
            case ZOOM:
                scrollView.doZoom();
                break;

        }
    }
}
