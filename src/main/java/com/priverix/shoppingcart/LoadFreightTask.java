/*
 * Fetches the valid freight rules on a worker thread and reports 13, 14 or 15 to the activity's
 * handler; case 13 fills the freight spinner from activity.freightList.
 */
package com.priverix.shoppingcart;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * 运费加载任务类
 */
class LoadFreightTask implements Runnable {
	final ShoppingCartConfirmActivity activity;

	LoadFreightTask(ShoppingCartConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 获取消息对象
		Message msg = activity.handler.obtainMessage();
		// The request carries no user fields; a null response means no connection and is reported
		// as 15.
		activity.freightRulesJson = ShopApi.queryValidFreight();
		if (activity.freightRulesJson != null) {
			activity.freightRulesResult =  JsonMapper
					.parseApiResult(activity.freightRulesJson);
			if (activity.freightRulesResult.isSuccess()) {
				// 运费规则加载成功
				activity.freightList=  JsonMapper.parseFreightRules(activity.freightRulesResult.getData());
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
