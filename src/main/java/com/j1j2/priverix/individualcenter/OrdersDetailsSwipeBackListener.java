/*
 * Supplies the swipe-back hooks for the order-details screen. All three callbacks have empty
 * bodies, so edge touches, scroll changes and passing the threshold trigger nothing here.
 */
package com.j1j2.priverix.individualcenter;

import com.j1j2.utils.widget.swipeback.SwipeBackListener;

class OrdersDetailsSwipeBackListener implements SwipeBackListener {
    OrdersDetailsSwipeBackListener(OrdersDetailsActivity ordersDetailsActivity) {
        activity = ordersDetailsActivity;
    }

    public void onScrollOverThreshold() {
    }

    public void onEdgeTouch(int i) {
    }

    public void onScrollStateChange(int i, float f) {
    }

    final OrdersDetailsActivity activity;
}
