/*
 * Queries the user's order deadline on a worker thread. It posts 12 while isOrderable() is true,
 * 13 once it is false, 14 when the server refuses, and 15 when no response comes back; both
 * countdown timers run it again from onFinish.
 */
package com.priverix.shoppingcart;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class DeadlineLoader implements Runnable {
	final ShoppingCartFragment fragment;

	DeadlineLoader(ShoppingCartFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		Message message = fragment.handler.obtainMessage();
		fragment.timeQuery = ShopApi.queryUserDeliveryTime(fragment.prefs.getString("userid", ""), fragment.prefs.getString("username", ""));

		if (fragment.timeQuery != null) {
			fragment.deadlineResult = JsonMapper.parseApiResult(fragment.timeQuery);
			if (fragment.deadlineResult.isSuccess()) {
				// 执行时间查询
				fragment.deadlineInfo = JsonMapper.parseOrderAvailability(fragment.deadlineResult.getData());
				fragment.deadlineReached = fragment.deadlineInfo.isOrderable();
				
				if(fragment.deadlineInfo.isOrderable()){
					// 截至时间还没到
					message.what = 12;
					fragment.handler.sendMessage(message);
				
				}
				else{ // 截至时间已经过了

					message.what = 13;
					fragment.handler.sendMessage(message);
				}
				
				 
			} else {
				// 时间无法获取
				message.what = 14;
				fragment.handler.sendMessage(message);
			}
		} else {
			// 网络错误
			message.what = 15;
			fragment.handler.sendMessage(message);
		}
	}

}
