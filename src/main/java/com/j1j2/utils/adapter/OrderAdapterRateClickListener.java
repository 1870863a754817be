/*
 * Opens OrdersRateActivity for one order so the user can rate it. The activity is started for a
 * result, passing that order's getOrderSn() as "orderID".
 */
package com.j1j2.utils.adapter;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.individualcenter.OrdersRateActivity;

/**
 * 订单评价
 */
class OrderAdapterRateClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    private final int position;

    OrderAdapterRateClickListener(OrderAdapter adapter, int p) {
        this.adapter = adapter;
        position = p;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, OrdersRateActivity.class);
        intent.putExtra("orderID", adapter.orderList.get(position).getOrderSn());
        // The rating outcome returns to adapter.activity's onActivityResult with request code
        // 18766.
        adapter.activity.startActivityForResult(intent,18766);
    }
}
