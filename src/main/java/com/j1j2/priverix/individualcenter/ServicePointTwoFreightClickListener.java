/*
 * Opens ConfirmDeliveryFreightComputeActivity when its view is clicked. The intent carries no
 * extras, so that screen starts with no data from the service point page.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.view.View;

import com.priverix.shoppingcart.ConfirmDeliveryFreightComputeActivity;

class ServicePointTwoFreightClickListener implements View.OnClickListener {
	
    final OrderServicePointTwoActivity activity;

    ServicePointTwoFreightClickListener(OrderServicePointTwoActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ConfirmDeliveryFreightComputeActivity.class);
        activity.startActivity(intent);
    }
}
