/*
 * Opens NewOrdersDetailsActivity for the order at the captured position. It copies the goods,
 * contact, delivery, price, status, freight and coordinates from adapter.orderList, plus the
 * adapter-wide coupon values, into one Bundle. That Bundle is nested inside the intent as the
 * single extra "bundle" rather than merged into its extras.
 */
package com.j1j2.utils.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.j1j2.priverix.individualcenter.NewOrdersDetailsActivity;

/**
 * 查看订单详情
 */
class OrderDetailsClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    private final int position;

    OrderDetailsClickListener(OrderAdapter adapter, int p) {
        this.adapter = adapter;
        position = p;
    }

    @Override
    public void onClick(View v) {
        // Logs only the clicked position, with an empty tag.
        Log.e("", "" + position);
        Intent intent = new Intent(adapter.activity, NewOrdersDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The goods collection goes in via putSerializable, so its runtime type must be
        // Serializable or the Bundle cannot be parsed.
        bundle.putSerializable("topgoodssimple", adapter.orderList.get(position).getGoods());
        // The details screen receives the order number under the key "orderid".
        bundle.putString("orderid", adapter.orderList.get(position).getOrderSn());
        bundle.putString("ordersubmittime", adapter.orderList.get(position).getCreateTime());
        bundle.putString("contacter", adapter.orderList.get(position).getConsignee());
        bundle.putString("contacteraddress", adapter.orderList.get(position).getContactAddress());
        bundle.putString("contacterphone", adapter.orderList.get(position).getContactPhone());
        bundle.putString("orderdeliverytime", adapter.orderList.get(position).getPredictSendTime());
        bundle.putString("connectedservicepoint", adapter.orderList.get(position).getConnectedServicePoint());
        bundle.putDouble("ordersum", adapter.orderList.get(position).getTotalPrice());//订单总价
        bundle.putInt("orderstate", adapter.orderList.get(position).getStatus());//订单状态
        bundle.putString("orderfreighttype", adapter.orderList.get(position).getFreightType());
        bundle.putString("servicepointid", adapter.orderList.get(position).getServicePointId());
        // The freight sent is the order's getFreight() minus the adapter-wide orderFreightCoupon,
        // for example 10.0 - 3.0 = 7.0.
        bundle.putDouble("orderfreight", (adapter.orderList.get(position).getFreight()) - adapter.orderFreightCoupon);//订单商店运费
        bundle.putString("orderfreightname", adapter.orderList.get(position).getFreightTypeText());//运费名称
        // This coupon is the adapter's single orderCoupon field, not a value read from this order.
        // Every row sends the same amount.
        bundle.putDouble("ordercoupon", adapter.orderCoupon);//订单优惠券
        bundle.putDouble("lat", adapter.orderList.get(position).getReceiverLat());
        bundle.putDouble("lng", adapter.orderList.get(position).getReceiverLng());
        // The receiver must read getBundleExtra("bundle"), because these keys are not top-level
        // extras.
        intent.putExtra("bundle", bundle);
        adapter.activity.startActivity(intent);
    }
}
