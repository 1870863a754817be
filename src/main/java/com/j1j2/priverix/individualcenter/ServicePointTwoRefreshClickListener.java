/*
 * A click on its view calls the service point activity's refresh method and does nothing else.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

class ServicePointTwoRefreshClickListener implements View.OnClickListener {
	
    final OrderServicePointTwoActivity activity;

    ServicePointTwoRefreshClickListener(OrderServicePointTwoActivity act) {
        activity = act;
    }


    @Override
    public void onClick(View v) {

        activity.refresh();

    }
}
