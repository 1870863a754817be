/*
 * Fetches the valid freight rules on a worker thread for the second confirm page. It stores them
 * in activity.freightRules and sends 13 on success, 14 when the server reports failure and 15 when
 * no response arrives.
 */
package com.priverix.shoppingcart;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * 
 * 加载运费任务类
 */
class NewConfirmTwoLoader implements Runnable {
	final NewShoppingcartConfirmTwoActivity activity;

	NewConfirmTwoLoader(NewShoppingcartConfirmTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = activity.handler.obtainMessage();
		activity.freightRulesJson = ShopApi.queryValidFreight();
		if (activity.freightRulesJson != null) {
			activity.freightRulesResult = JsonMapper
					.parseApiResult(activity.freightRulesJson);
			if (activity.freightRulesResult.isSuccess()) {
				// 运费规则加载成功
				activity.freightRules = JsonMapper.parseFreightRules(activity.freightRulesResult.getData());
				msg.what = 13;
				activity.handler.sendMessage(msg);
			} else {
				msg.what = 14;
				activity.handler.sendMessage(msg);
			}
		} else {
			// 服务器连接失败
			msg.what = 15;
			activity.handler.sendMessage(msg);
		}
	}
}
