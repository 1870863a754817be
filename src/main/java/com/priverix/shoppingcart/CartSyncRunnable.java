/*
 * Sends the adapter's current cart to the server on a worker thread, then posts 3 on success, 4
 * when the update is refused, and 5 when no response comes back.
 */
package com.priverix.shoppingcart;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class CartSyncRunnable implements Runnable {
	final ShoppingCartFragment fragment;
	
	CartSyncRunnable(ShoppingCartFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void run() {
		Message message = fragment.handler.obtainMessage();

		// Reads fragment.adapter, which only CartHandler's message 0 assigns.
		fragment.syncQuery = ShopApi.updateShopCart(fragment.adapter.getShoppingCart(), fragment.prefs.getString("userid", ""), fragment.prefs.getString("username", ""));

		if (fragment.syncQuery != null) {
			fragment.syncResult = JsonMapper.parseApiResult(fragment.syncQuery);
			if (fragment.syncResult.isSuccess()) {
				// 同步成功

				message.what = 3;
				fragment.handler.sendMessage(message);
			}// 同步失败
			else {
				message.what = 4;
				fragment.handler.sendMessage(message);
			}
		} else {
			message.what = 5;
			fragment.handler.sendMessage(message);
		}
	}
}
