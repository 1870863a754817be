/*
 * Removes one cart item on a worker thread and reports to the fragment's handler: 6 when removed,
 * 7 when the server refuses, 8 when the response string is null.
 */
package com.priverix.shoppingcart;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

public class CartItemDeleter implements Runnable {
	final ShoppingCartFragment fragment;
	String itemId;
	
	public CartItemDeleter(ShoppingCartFragment fragment, String id) {
		this.fragment = fragment;
		this.itemId = id;
	}

	@Override
	public void run() {
		Message msg = fragment.handler.obtainMessage();

		// The raw response and the parsed result are stored on the fragment before posting, so
		// CartHandler's case 7 can show deleteResult's message.
		fragment.deleteQuery = ShopApi.removeShopCartItem(fragment.prefs.getString("userid", ""), fragment.prefs.getString("username", ""), itemId);
		if (fragment.deleteQuery != null) {
			fragment.deleteResult = JsonMapper.parseApiResult(fragment.deleteQuery);
			if (fragment.deleteResult.isSuccess()) {
				// 执行删除
				msg.what = 6;
				fragment.handler.sendMessage(msg);
			} else {
				// 未删除成功
				msg.what = 7;
				fragment.handler.sendMessage(msg);
			}
		} else {
			// 网络错误！
			msg.what = 8;
			fragment.handler.sendMessage(msg);
		}
	}
}
