/*
 * Opens NewOrdersDetailsActivity for the OrderRecord at position in the adapter's orderList. It
 * copies that record's goods, ids, contact data, times, prices, status, freight details and
 * receiver coordinates into one Bundle. The position is fixed when the listener is built, but
 * every getter reads orderList again on click, so the record shown is whatever sits at that index
 * then, and an index past the end throws.
 */
package com.j1j2.utils.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.j1j2.priverix.individualcenter.NewOrdersDetailsActivity;
import com.shop.vo.OrderRecord;

class OrderItemDetailButtonListener implements View.OnClickListener {

	private final int position;

	OrderItemDetailButtonListener(NewOrderItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final NewOrderItemAdapter adapter;

	@Override
	public void onClick(View v) {

		// 订单详情点击跳转事件
		Log.e("", "" + position);
		// The Bundle goes in as one extra named "bundle", not as top-level extras, so the details
		// screen must read it with getBundleExtra("bundle").
		Intent intent = new Intent(adapter.activity,
				NewOrdersDetailsActivity.class);
		Bundle mBundle = new Bundle();
		// putSerializable needs the value from getGoods() to be Serializable at runtime, or
		// writing the Intent fails.
		mBundle.putSerializable("topgoodssimple", ((OrderRecord)adapter.orderList.get(position)).getGoods());
		mBundle.putString("orderid", ((OrderRecord)adapter.orderList.get(position)).getOrderSn());
		mBundle.putString("ordersubmittime", ((OrderRecord)adapter.orderList.get(position)).getCreateTime());
		mBundle.putString("contacter", ((OrderRecord)adapter.orderList.get(position)).getConsignee());
		mBundle.putString("contacteraddress", ((OrderRecord)adapter.orderList.get(position)).getContactAddress());
		mBundle.putString("contacterphone", ((OrderRecord)adapter.orderList.get(position)).getContactPhone());
		mBundle.putString("orderdeliverytime", ((OrderRecord)adapter.orderList.get(position)).getPredictSendTime());
		mBundle.putString("connectedservicepoint", ((OrderRecord)adapter.orderList.get(position)).getConnectedServicePoint());
		mBundle.putDouble("ordersum", ((OrderRecord)adapter.orderList.get(position)).getTotalPrice());
		// Status travels as an int under "orderstate", so the receiver must use getInt, not
		// getString.
		mBundle.putInt("orderstate", ((OrderRecord)adapter.orderList.get(position)).getStatus());
		mBundle.putString("orderfreighttype", ((OrderRecord)adapter.orderList.get(position)).getFreightType());
		mBundle.putString("servicepointid", ((OrderRecord)adapter.orderList.get(position)).getServicePointId());
		// Freight is getFreight() minus adapter.orderFreightCoupon, so 12.5 and 2.5 give 10.0.
		mBundle.putDouble("orderfreight", ((OrderRecord)adapter.orderList.get(position)).getFreight() -adapter. orderFreightCoupon);
		mBundle.putDouble("distance", ((OrderRecord)adapter.orderList.get(position)).getDistance());
		mBundle.putString("orderfreightname", ((OrderRecord)adapter.orderList.get(position)).getFreightTypeText());
		// The coupon comes from the adapter, not the record, so every order opened through this
		// adapter carries the same "ordercoupon" value.
		mBundle.putDouble("ordercoupon", adapter.orderCoupon);
		mBundle.putDouble("lat", ((OrderRecord)adapter.orderList.get(position)).getReceiverLat());
		mBundle.putDouble("lng", ((OrderRecord)adapter.orderList.get(position)).getReceiverLng());
		// Nothing is sent until this line; keys added to mBundle after it would be lost.
		intent.putExtra("bundle", mBundle);
		adapter.activity.startActivity(intent);
	}
}
