/*
 * Toggles which coupon the adapter marks as checked when a list row is tapped, using -1 for none.
 */
package com.priverix.shoppingcart;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class CouponItemClickListener implements AdapterView.OnItemClickListener {
	final CouponListHandler handler;

	CouponItemClickListener(CouponListHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.e("checkBoxPosition" + handler.activity.couponAdapter.getCheckBoxItem(), "position" + (position - 1));
		// The adapter index is the row position minus one: tapping position 3 checks item 2, and
		// tapping it again restores -1. Position 0 yields -1 in both branches.
		if (handler.activity.couponAdapter.getCheckBoxItem() == position - 1) {
			// 点击了已经选中的项目，取消选中
			handler.activity.couponAdapter.setCheckBoxItem(-1);
		} else {
			// 点击了未选中的项目，选中该项目
			handler.activity.couponAdapter.setCheckBoxItem(position - 1);
		}
		Log.e("checkBoxPosition" + handler.activity.couponAdapter.getCheckBoxItem(), "position" + (position - 1));
	}
}
