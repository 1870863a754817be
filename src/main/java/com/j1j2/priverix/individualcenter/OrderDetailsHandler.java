/*
 * Renders the outcome that OrderDetailsLoader posts: code 0 builds a fresh adapter from
 * activity.items and fills both price totals, while codes 1 and 2 only toast.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.j1j2.utils.adapter.NewOrderDetailsAdapter;
import com.telneza.utils.LoadingCover;
import com.telneza.utils.PriceCalculator;

/**
 * Shows the lines loaded by OrderDetailsLoader with their goods sum and saving.
 */
class OrderDetailsHandler extends Handler {

	final NewOrdersDetailsActivity activity;

	OrderDetailsHandler(NewOrdersDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The cover is hidden first for every code, unknown ones included, so no reply leaves the
		// screen covered.
		LoadingCover.hideCover(activity, R.id.cover);
		switch (msg.what) {
		case 0:
			activity.itemAdapter = new NewOrderDetailsAdapter(activity, activity.items);
			activity.itemListView.setAdapter(activity.itemAdapter);
			// Both totals come from PriceCalculator over the same items list and are shown with a
			// ￥ prefix.
			activity.goodsSumText.setText("￥" + PriceCalculator.sumLineAmounts(activity.items));
			activity.orderSaveText.setText("￥" + PriceCalculator.sumDiscountedLines(activity.items));
			break;
		case 1:
			Toast.makeText(activity, "查询订单详情失败！", Toast.LENGTH_LONG).show();
			break;
		case 2:
			Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}
}
