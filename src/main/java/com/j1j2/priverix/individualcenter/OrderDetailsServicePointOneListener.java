package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens the pickup point of the order (freight type "2") with the extras its list row sends.
 */
class OrderDetailsServicePointOneListener implements View.OnClickListener {

	final NewOrdersDetailsActivity activity;

	OrderDetailsServicePointOneListener(NewOrdersDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle order = activity.getIntent().getBundleExtra("bundle");
		Intent intent = new Intent(activity, OrderServicePointOneActivity.class);
		intent.putExtra("servicepointid", order.getString("servicepointid"));
		intent.putExtra("lat", order.getDouble("lat"));
		intent.putExtra("lng", order.getDouble("lng"));
		activity.startActivity(intent);
	}
}
