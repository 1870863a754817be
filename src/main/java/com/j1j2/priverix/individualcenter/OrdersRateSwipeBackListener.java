/*
 * Supplies the swipe-back hooks for the rating screen. All three callbacks have empty bodies, so
 * edge touches, scroll changes and passing the threshold trigger nothing here.
 */
package com.j1j2.priverix.individualcenter;

import com.j1j2.utils.widget.swipeback.SwipeBackListener;

class OrdersRateSwipeBackListener implements SwipeBackListener {
    OrdersRateSwipeBackListener(OrdersRateActivity ordersRateActivity) {
        activity = ordersRateActivity;
    }

    public void onScrollOverThreshold() {
    }

    public void onEdgeTouch(int edgeFlag) {
    }

    public void onScrollStateChange(int state, float scrollPercent) {
    }

    final OrdersRateActivity activity;
}
