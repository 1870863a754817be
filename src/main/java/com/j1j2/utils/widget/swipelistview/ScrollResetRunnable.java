/*
 * When run, turns swiping back on for the scroll listener's list; ScrollStateListener posts it
 * after scrolling stops.
 */
package com.j1j2.utils.widget.swipelistview;

class ScrollResetRunnable implements Runnable {
    final ScrollStateListener scrollListener;

    ScrollResetRunnable(ScrollStateListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        scrollListener.list.setSwipeEnabled(true);
    }
}
