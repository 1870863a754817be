/*
 * Background task that queries the user's cart with the stored user id and name and parses it into
 * cartInfo. It posts 4 on success, 5 on a failed result and 6 when no response came back; the
 * handler starts the goods list load after 4 or 5.
 */
package com.priverix.homepage;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * 读取用户购物车计数
 */
class OrderCountLoader implements Runnable {
	OrderCountLoader(ThirdSortFragment thirdSortFragment) {
		this.fragment = thirdSortFragment;
	}

	final ThirdSortFragment fragment;

	@Override
	public void run() {
		Message msg = fragment.dataHandler.obtainMessage();

		// Missing prefs fall back to empty strings, so the query still runs when no user is
		// stored.
		fragment.cartJson = ShopApi.queryShopCart(fragment.userPrefs
				.getString("userid", ""), fragment.userPrefs.getString(
				"username", ""));
		if (fragment.cartJson != null) {
			// 解析数据
			fragment.goodsOrCartResult = JsonMapper
					.parseApiResult(fragment.cartJson);

			// goodsOrCartResult is also written by ThirdSortGoodsListLoader, which handler codes 4 and 5 start
			// next.
			if (fragment.goodsOrCartResult.isSuccess()) {
				fragment.cartInfo = JsonMapper
						.parseShopCart(fragment.goodsOrCartResult.getData());

				msg.what = 4;
				fragment.dataHandler.sendMessage(msg);
			} else {
				// 查询出错
				msg.what = 5;
				fragment.dataHandler.sendMessage(msg);
			}
		} else {
			// 网络连接失败
			msg.what = 6;
			fragment.dataHandler.sendMessage(msg);
		}
	}
}
