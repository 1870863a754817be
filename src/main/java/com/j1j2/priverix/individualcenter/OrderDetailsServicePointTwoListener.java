/*
 * Opens the delivery point screen using order data the details activity received in its "bundle"
 * extra.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens the delivery point of the order (freight type "5") with the extras its list row sends.
 */
class OrderDetailsServicePointTwoListener implements View.OnClickListener {

	final NewOrdersDetailsActivity activity;

	OrderDetailsServicePointTwoListener(NewOrdersDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The starting intent must carry this bundle; absent keys give null strings and 0.0
		// doubles.
		Bundle order = activity.getIntent().getBundleExtra("bundle");
		Intent intent = new Intent(activity, OrderServicePointTwoActivity.class);
		intent.putExtra("servicepointid", order.getString("servicepointid"));
		// Two keys are renamed on the way: contacteraddress becomes address and orderfreight
		// becomes freight.
		intent.putExtra("address", order.getString("contacteraddress"));
		intent.putExtra("freight", order.getDouble("orderfreight"));
		intent.putExtra("distance", order.getDouble("distance"));
		intent.putExtra("lat", order.getDouble("lat"));
		intent.putExtra("lng", order.getDouble("lng"));
		activity.startActivity(intent);
	}
}
