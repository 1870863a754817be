package com.j1j2.priverix.individualcenter;

import com.j1j2.utils.widget.swipeback.SwipeBackListener;

class OrdersRateSwipeBackListener implements SwipeBackListener {
    OrdersRateSwipeBackListener(OrdersRateActivity ordersRateActivity) {
        activity = ordersRateActivity;
    }

    public void onScrollOverThreshold() {
    }

    public void onEdgeTouch(int i) {
    }

    public void onScrollStateChange(int i, float f) {
    }

    final OrdersRateActivity activity;
}
