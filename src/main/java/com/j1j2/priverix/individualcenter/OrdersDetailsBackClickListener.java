/*
 * Sends a back click on the order-details screen to goBack on the activity it was built with.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

class OrdersDetailsBackClickListener implements View.OnClickListener {
    OrdersDetailsBackClickListener(OrdersDetailsActivity ordersDetailsActivity) {
        activity = ordersDetailsActivity;
    }

    public void onClick(View view) {
        activity.goBack();
    }

    final OrdersDetailsActivity activity;
}
