/*
 * Fetches the cart on a worker thread and stores the parsed items in fragment.cartItems. It posts
 * 0 for a non-empty cart, 1 for an empty or refused result, and 2 when the query returns null.
 */
package com.priverix.shoppingcart;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class CartLoader implements Runnable {
	final ShoppingCartFragment fragment;
	
	CartLoader(ShoppingCartFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void run() {
		Message message = fragment.handler.obtainMessage();

		fragment.cartQuery = ShopApi.queryShopCart(fragment.prefs.getString("userid", ""), fragment.prefs.getString("username", ""));

		if (fragment.cartQuery != null) {
			fragment.cartResult = JsonMapper.parseApiResult(fragment.cartQuery);
			// A success whose data is the literal string "[]" counts as empty, and in that case
			// cartItems keeps its previous value.
			if (fragment.cartResult.isSuccess()
					&& !fragment.cartResult.getData().equals("[]")) {
				// 执行查询
				fragment.cartItems = JsonMapper.parseShopCart(fragment.cartResult
						.getData());
				message.what = 0;
				fragment.handler.sendMessage(message);
			} else {
				// 未执行查询(空购物车)
				message.what = 1;
				fragment.handler.sendMessage(message);
			}
		} else {
			// 网络错误！
			message.what = 2;
			fragment.handler.sendMessage(message);
		}
	}

}
