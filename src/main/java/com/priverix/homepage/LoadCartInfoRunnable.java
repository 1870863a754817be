/*
 * Fetches the user's delivery-time data on a worker thread and reports it to the activity's
 * handler. The reply is parsed twice: first as a general API result, then its result text as an
 * order-availability object stored in servicePoint. The handler later reads servicePoint to size
 * the countdown.
 */
package com.priverix.homepage;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

final class LoadCartInfoRunnable implements Runnable {
	private final NewGoodsDetailsActivity activity;
	LoadCartInfoRunnable(NewGoodsDetailsActivity activity) {
		this.activity = activity;
	}
	public void run() {
		Message msg = activity.handler.obtainMessage();
		activity.deliveryTimeJson = ShopApi
				.queryUserDeliveryTime(
					activity.userPrefs.getString("userid",
						""),
					activity.userPrefs.getString("username",
						""));
		// Codes sent: 7 when orderable, 8 when not orderable, 9 for an unsuccessful result, 10 for
		// a null reply.
		if (activity.deliveryTimeJson != null) {
			activity.apiResult = JsonMapper
					.parseApiResult(activity.deliveryTimeJson);
			if (activity.apiResult.isSuccess()) {
				activity.servicePoint = JsonMapper
						.parseOrderAvailability(activity.apiResult
								.getResult());
				if (activity.servicePoint.isOrderable()) {
					msg.what = 7;
					activity.handler.sendMessage(msg);
				} else {
					msg.what = 8;
					activity.handler.sendMessage(msg);
				}
			} else {
				msg.what = 9;
				activity.handler.sendMessage(msg);
			}
		} else {
			msg.what = 10;
			activity.handler.sendMessage(msg);
		}
	}
}
