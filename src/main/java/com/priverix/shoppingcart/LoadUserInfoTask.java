/*
 * Fetches the user's default address on a worker thread. On success it stores receiverAddress and
 * sends 6, which starts the cart load; 7 opens the add-address page and 8 shows a network toast.
 */
package com.priverix.shoppingcart;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * 加载用户信息任务
 */
class LoadUserInfoTask implements Runnable {
	final ShoppingCartConfirmActivity activity;

	LoadUserInfoTask(ShoppingCartConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 获取消息对象
		Message msg = activity.handler.obtainMessage();

		activity.addressJson = ShopApi.queryUserDefaultAddress(activity.preferences
				.getString("userid", ""), activity.preferences.getString(
				"username", ""));
		if (activity.addressJson != null) {
			activity.addressResult =  JsonMapper
					.parseApiResult(activity.addressJson);
			if (activity.addressResult.isSuccess()) {
				// 用户默认地址加载成功
				activity.receiverAddress= JsonMapper.parseAddress(activity.addressResult.getData());
				msg.what = 6;
				activity.handler.sendMessage(msg);
			} else {
				msg.what = 7;
				activity.handler.sendMessage(msg);
			}
		} else {
			msg.what = 8;
			activity.handler.sendMessage(msg);
		}
	}

}
