package com.j1j2.utils.adapter;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.individualcenter.OrderServicePointOneActivity;
import com.j1j2.priverix.individualcenter.OrderServicePointTwoActivity;
import com.shop.vo.OrderRecord;

/**
 * Opens a service point screen for the order at position. equals is called on getPaymentMethod(),
 * so a null payment method throws.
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
		if (((OrderRecord) adapter.orderList.get(position)).getPaymentMethod().equals("2")) {
			// Payment method "2" opens the first screen with only the service point id and the
			// coordinates.
			Intent intent = new Intent(adapter.activity,
					OrderServicePointOneActivity.class);
			intent.putExtra("servicepointid",
					((OrderRecord) adapter.orderList.get(position))
							.getCancelReason());
			intent.putExtra("lat", ((OrderRecord) adapter.orderList.get(position))
					.getShippingFee());
			intent.putExtra("lng",
					((OrderRecord) adapter.orderList.get(position)).getCouponAmount());
			adapter.activity.startActivity(intent);
		} else {
			// Any other payment method opens the second screen, which also gets address, freight
			// and distance.
			Intent intent = new Intent(adapter.activity,
					OrderServicePointTwoActivity.class);
			intent.putExtra("servicepointid",
					((OrderRecord) adapter.orderList.get(position))
							.getCancelReason());
			intent.putExtra("address",
					((OrderRecord) adapter.orderList.get(position))
							.getContactPhone());
			intent.putExtra("freight", ((OrderRecord) adapter.orderList.get(position))
					.getRefund());
			intent.putExtra("distance",
					((OrderRecord) adapter.orderList.get(position))
							.getActualPaid());
			intent.putExtra("lat", ((OrderRecord) adapter.orderList.get(position))
					.getShippingFee());
			intent.putExtra("lng",
					((OrderRecord) adapter.orderList.get(position)).getCouponAmount());
			adapter.activity.startActivity(intent);

		}
	}
}
