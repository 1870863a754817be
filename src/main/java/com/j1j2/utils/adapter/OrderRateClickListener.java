/*
 * Opens OrdersRateActivity for the order at position, passing its order serial as the "orderID"
 * extra.
 */
package com.j1j2.utils.adapter;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.individualcenter.OrdersRateActivity;
import com.shop.vo.OrderRecord;

class OrderRateClickListener implements View.OnClickListener {

	private final int position;

	OrderRateClickListener(NewOrderItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final NewOrderItemAdapter adapter;

	@Override
	public void onClick(View v) {

		// 点击订单评价跳转
		Intent intent = new Intent(adapter.activity,
				OrdersRateActivity.class);
		intent.putExtra("orderID", ((OrderRecord)adapter.orderList.get(position)).getOrderSn());
		// Started for a result, so the reply reaches the adapter's activity's onActivityResult
		// with request code 18766, which that method must match.
		adapter.activity.startActivityForResult(intent, 18766);
	}
}
