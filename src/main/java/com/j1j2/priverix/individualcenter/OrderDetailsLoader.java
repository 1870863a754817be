/*
 * Fetches one order's product lines for the saved user and posts the outcome to the activity's
 * handler; results go into activity fields that the handler reads.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * Loads the order's lines. Codes: 0 items set, 1 rejected, 2 no response.
 */
class OrderDetailsLoader implements Runnable {

	final NewOrdersDetailsActivity activity;

	OrderDetailsLoader(NewOrdersDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = activity.handler.obtainMessage();
		// A missing userid or username is sent as an empty string.
		activity.orderDetailsJson = ShopApi.queryOrderProductDetails(activity.orderId,
				activity.userPrefs.getString("userid", ""), activity.userPrefs.getString("username", ""));
		if (activity.orderDetailsJson != null) {
			activity.orderDetailsResult = JsonMapper.parseApiResult(activity.orderDetailsJson);
			if (activity.orderDetailsResult.isSuccess()) {
				activity.items = JsonMapper.parseCartItems(activity.orderDetailsResult.getData());
				// items is assigned before sendMessage, so the handler finds it set; on codes 1
				// and 2 the previous items stay.
				msg.what = 0;
			} else {
				msg.what = 1;
			}
		} else {
			msg.what = 2;
		}
		activity.handler.sendMessage(msg);
	}
}
