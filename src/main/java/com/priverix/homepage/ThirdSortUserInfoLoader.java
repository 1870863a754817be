/*
 * Background task that fetches the user's delivery time with the stored id and name and stores the
 * parsed cutoff on the fragment. It posts 9 when the cutoff is available, 10 when not, 11 on a
 * failed result and 12 with no response.
 */
package com.priverix.homepage;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class ThirdSortUserInfoLoader implements Runnable {
	ThirdSortUserInfoLoader(ThirdSortFragment thirdSortFragment) {
		this.fragment = thirdSortFragment;
	}

	final ThirdSortFragment fragment;

	@Override
	public void run() {
		Message msg = fragment.dataHandler.obtainMessage();
		fragment.deliveryTimeJson = ShopApi.queryUserDeliveryTime(
				fragment.userPrefs.getString("userid", ""),
				fragment.userPrefs.getString("username", ""));
		if (fragment.deliveryTimeJson != null) {
			// 解析数据
			fragment.deliveryTimeResult = JsonMapper
					.parseApiResult(fragment.deliveryTimeJson);
			if (fragment.deliveryTimeResult.isSuccess()) {
				fragment.cutoffTime = JsonMapper
						.parseOrderAvailability(fragment.deliveryTimeResult
								.getData());
				// Both 9 and 10 draw a countdown from cutoffTime; this flag only decides whether
				// orange or gray labels and timer are used.
				if (fragment.cutoffTime.isAvailable()) {
					msg.what = 9;
					fragment.dataHandler.sendMessage(msg);
				} else {
					msg.what = 10;
					fragment.dataHandler.sendMessage(msg);
				}
			} else {
				// 获取时间失败
				msg.what = 11;
				fragment.dataHandler.sendMessage(msg);
			}
		} else {
			// 网络连接失败
			msg.what = 12;
			fragment.dataHandler.sendMessage(msg);
		}
	}
}
