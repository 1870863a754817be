/*
 * A posted task that sets the pager's scroll state to 0 and then calls populate on the pager.
 */
package com.j1j2.utils.widget.verticalviewpager;

class EndScrollRunnable implements Runnable {

    final VerticalViewPager pager;

    EndScrollRunnable(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        this.pager.setScrollState(0);
        this.pager.populate();
    }
}
