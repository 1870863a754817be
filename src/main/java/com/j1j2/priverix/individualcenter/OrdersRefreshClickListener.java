/*
 * A click on its view calls the orders activity's refresh method and does nothing else.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

class OrdersRefreshClickListener implements View.OnClickListener {
	
    final OrdersActivity activity;

    OrdersRefreshClickListener(OrdersActivity act) {
        activity = act;
    }


    @Override
    public void onClick(View v) {
        activity.refresh();
    }
}
