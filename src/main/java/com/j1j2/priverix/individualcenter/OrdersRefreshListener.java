/*
 * Answers a pull-to-refresh by scheduling DelayedRefreshTask 3000 ms later on a Handler bound to
 * the calling thread. No orders are reloaded; the indicator is only closed.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Handler;

import com.j1j2.utils.widget.JPTFListViewRefreshListener;

class OrdersRefreshListener implements JPTFListViewRefreshListener {
    OrdersRefreshListener(OrdersActivity ordersActivity) {
        activity = ordersActivity;
    }

    public void onRefresh() {
        (new Handler()).postDelayed(new DelayedRefreshTask(this), 3000L);
    }

    final OrdersActivity activity;
}
