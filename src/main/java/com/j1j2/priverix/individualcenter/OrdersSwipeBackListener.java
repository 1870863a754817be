/*
 * Supplies the swipe-back hooks for the orders screen, all with empty bodies, so swiping triggers
 * no extra work here.
 */
package com.j1j2.priverix.individualcenter;

import com.j1j2.utils.widget.swipeback.SwipeBackListener;

class OrdersSwipeBackListener implements SwipeBackListener {
    OrdersSwipeBackListener(OrdersActivity ordersActivity) {
        activity = ordersActivity;
    }

    public void onScrollOverThreshold() {
    }

    public void onEdgeTouch(int i) {
    }

    public void onScrollStateChange(int i, float f) {
    }

    final OrdersActivity activity;
}
