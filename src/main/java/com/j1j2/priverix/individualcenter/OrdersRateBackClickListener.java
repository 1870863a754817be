/*
 * Sends a back click on the rating screen to goBack on the activity it was built with.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

class OrdersRateBackClickListener implements View.OnClickListener {
    OrdersRateBackClickListener(OrdersRateActivity ordersRateActivity) {
        activity = ordersRateActivity;
    }

    public void onClick(View view) {
        activity.goBack();
    }

    final OrdersRateActivity activity;
}
