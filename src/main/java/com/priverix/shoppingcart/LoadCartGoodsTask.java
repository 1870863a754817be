/*
 * Fetches the user's cart on a worker thread and reports to the activity's handler: 0 after
 * parsing into activity.cart, 1 when the server reports failure, and 2 when no response arrives.
 */
package com.priverix.shoppingcart;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * 加载购物车任务类
 */
class LoadCartGoodsTask implements Runnable {
	final ShoppingCartConfirmActivity activity;

	LoadCartGoodsTask(ShoppingCartConfirmActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		// 获取消息对象
		Message msg = activity.handler.obtainMessage();

		// userid and username come from preferences with empty-string defaults; cart is set before
		// sendMessage so that case 0 can read it.
		activity.cartJson = ShopApi.queryShopCart(activity.preferences
				.getString("userid", ""),activity.preferences
				.getString("username", "") );
		if (activity.cartJson != null) {
			activity.cartResult =  JsonMapper
					.parseApiResult(activity.cartJson);
			if (activity.cartResult.isSuccess()) {
				// 用户购物车数据加载成功
				activity.cart= JsonMapper.parseShopCart(activity.cartResult.getData());
				msg.what = 0;
				activity.handler.sendMessage(msg);
			} else {
				msg.what = 1;
				activity.handler.sendMessage(msg);
			}
		} else {
			msg.what = 2;
			activity.handler.sendMessage(msg);
		}
	}
}
