/*
 * Runs on a worker thread: it asks the server to empty the cart and reports the outcome to the
 * fragment's handler as a message code. The raw reply and its parsed result are stored on the
 * fragment.
 */
package com.priverix.shoppingcart;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * Clears the whole cart on the server through ShopApi.clearShopCart. Results map to 9 (cleared),
 * 10 (rejected) and 11 (no reply).
 */
class ClearCartRunnable implements Runnable{
	final ShoppingCartFragment fragment;
	
	ClearCartRunnable(ShoppingCartFragment fragment){
		this.fragment = fragment;
	}
	
	public void run() {
		Message message = fragment.handler.obtainMessage();

		// A missing user id or name in prefs is sent as an empty string. A null reply skips
		// parsing entirely.
		fragment.clearQuery = ShopApi.clearShopCart(fragment.prefs.getString("userid", ""), fragment.prefs.getString("username", ""));

		if (fragment.clearQuery != null) {
			fragment.clearResult = JsonMapper.parseApiResult(fragment.clearQuery);
			if (fragment.clearResult.isSuccess()) {
				// 清空成功

				message.what = 9;
				fragment.handler.sendMessage(message);
			}// 执行失败
			else {
				message.what = 10;
				fragment.handler.sendMessage(message);
			}
		} else {
			message.what = 11;
			fragment.handler.sendMessage(message);
		}
	}

}
