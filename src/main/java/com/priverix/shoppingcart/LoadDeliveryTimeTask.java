/*
 * Fetches the user's delivery time on a worker thread, stores the parsed result in
 * activity.orderInfo and reports through the activity's handler, whose cases 9 and 10 start the
 * countdown. Both countdown timers start this task again when they finish.
 */
package com.priverix.shoppingcart;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * 加载仓库配送时间任务类
 */

class LoadDeliveryTimeTask implements Runnable {
	final ShoppingCartConfirmActivity activity;

	LoadDeliveryTimeTask(ShoppingCartConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 获取消息对象
		Message msg = activity.handler.obtainMessage();
		// The user is identified by userid and username from preferences, each defaulting to an
		// empty string.
		activity.deliveryTimeJson = ShopApi.queryUserDeliveryTime(
				activity.preferences.getString("userid", ""),
				activity.preferences.getString("username", ""));
		if (activity.deliveryTimeJson != null) {
			activity.deliveryTimeResult = JsonMapper
					.parseApiResult(activity.deliveryTimeJson);
			if (activity.deliveryTimeResult.isSuccess()) {
				// orderInfo is written before the message is sent, so cases 9 and 10 read the new
				// value.
				activity.orderInfo = JsonMapper
						.parseOrderAvailability(activity.deliveryTimeResult.getData());
				// orderInfo.isOrderable() picks the countdown: true gives 9 for delivery, false gives
				// 10 for processing. 11 means the server reported failure and 12 that no response
				// arrived.
				if (activity.orderInfo.isOrderable()) {
					msg.what = 9;
					activity.handler.sendMessage(msg);
				} else {
					msg.what = 10;
					activity.handler.sendMessage(msg);
				}
			} else {
				msg.what = 11;
				activity.handler.sendMessage(msg);
			}
		} else {
			msg.what = 12;
			activity.handler.sendMessage(msg);
		}

	}
}
