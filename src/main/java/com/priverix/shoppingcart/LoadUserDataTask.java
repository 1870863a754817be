/*
 * Background task that asks the server for the user's cart and stores the raw reply, the parsed
 * result and the order info on the activity. It then posts what 0 on success, 1 for a failed query
 * or 2 when no reply came back.
 */
package com.priverix.shoppingcart;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class LoadUserDataTask implements Runnable {

	final ConfirmDeliveryOrderActivity activity;

	LoadUserDataTask(ConfirmDeliveryOrderActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// 请求服务器
		Message msg = activity.handler.obtainMessage();
		activity.cartJson = ShopApi.queryShopCart(
			activity.userPreferences.getString("userid", ""),
			activity.userPreferences.getString("username", ""));
		// Each field is written before its sendMessage, so the handler finds it set when it
		// handles the message.
		if (activity.cartJson != null) {
			// 解析返回数据
			activity.cartResult = JsonMapper
				.parseApiResult(activity.cartJson);
			if (activity.cartResult.isSuccess()) {
				// 如果查询成功，则解析返回内容
				activity.orderInfo = JsonMapper
					.parseShopCart(activity.cartResult.getData());
				// 发送成功消息
				msg.what = 0;
				activity.handler.sendMessage(msg);
			} else {
				// 如果查询失败，则发送失败信息
				msg.what = 1;
				activity.handler.sendMessage(msg);
			}
		} else {
			msg.what = 2;
			activity.handler.sendMessage(msg);
		}
	}
}
