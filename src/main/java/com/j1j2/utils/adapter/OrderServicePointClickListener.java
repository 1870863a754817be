/*
 * Opens one of two service-point screens for the OrderRecord at position, chosen by its freight
 * type. Both get the service point id and the receiver's latitude and longitude. Each value is
 * read from orderList at click time.
 */
package com.j1j2.utils.adapter;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.individualcenter.OrderServicePointOneActivity;
import com.j1j2.priverix.individualcenter.OrderServicePointTwoActivity;
import com.shop.vo.OrderRecord;

/**
 * Opens a service point screen for the order at position. equals is called on getFreightType(),
 * so a null freight type throws.
 */
class OrderServicePointClickListener implements View.OnClickListener {

	private final int position;

	OrderServicePointClickListener(NewOrderItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final NewOrderItemAdapter adapter;

	@Override
	public void onClick(View v) {
		// 点击联系服务站
		if (((OrderRecord) adapter.orderList.get(position)).getFreightType().equals("2")) {
			Intent intent = new Intent(adapter.activity,
					OrderServicePointOneActivity.class);
			intent.putExtra("servicepointid",
					((OrderRecord) adapter.orderList.get(position))
							.getServicePointId());
			intent.putExtra("lat", ((OrderRecord) adapter.orderList.get(position))
					.getReceiverLat());
			intent.putExtra("lng",
					((OrderRecord) adapter.orderList.get(position)).getReceiverLng());
			adapter.activity.startActivity(intent);
		} else {
			// Any other freight type opens the second screen, which also gets address, freight
			// and distance.
			Intent intent = new Intent(adapter.activity,
					OrderServicePointTwoActivity.class);
			intent.putExtra("servicepointid",
					((OrderRecord) adapter.orderList.get(position))
							.getServicePointId());
			intent.putExtra("address",
					((OrderRecord) adapter.orderList.get(position))
							.getContactAddress());
			// Freight is passed as the record holds it, without subtracting the adapter's freight
			// coupon that the order detail listeners apply.
			intent.putExtra("freight", ((OrderRecord) adapter.orderList.get(position))
					.getFreight());
			intent.putExtra("distance",
					((OrderRecord) adapter.orderList.get(position))
							.getDistance());
			intent.putExtra("lat", ((OrderRecord) adapter.orderList.get(position))
					.getReceiverLat());
			intent.putExtra("lng",
					((OrderRecord) adapter.orderList.get(position)).getReceiverLng());
			adapter.activity.startActivity(intent);

		}
	}
}
