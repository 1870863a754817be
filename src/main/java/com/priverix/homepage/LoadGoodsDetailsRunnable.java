/*
 * Loads, on a worker thread, the details of the goods whose id arrived in the launch intent's
 * goodsID extra. On success it stores the parsed details in activity.goodsInfo before sending
 * what=0, so the handler can fill the screen from that field.
 */
package com.priverix.homepage;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

final class LoadGoodsDetailsRunnable implements Runnable {
	private final NewGoodsDetailsActivity activity;
	LoadGoodsDetailsRunnable(NewGoodsDetailsActivity activity) {
		this.activity = activity;
	}
	public void run() {
		Message message = activity.handler.obtainMessage();
		activity.goodsNo = ShopApi
				.queryProductDetails(activity.getIntent().getExtras()
						.getString("goodsID"));
		Log.e("", activity.getIntent().getExtras()
				.getString("goodsID"));
		Log.e("jsonStr", "" + activity.goodsNo);
		if (activity.goodsNo != null) {
			activity.tradeItem = JsonMapper.parseApiResult(activity.goodsNo);
			// A success whose result is the literal text "null" counts as a failure and sends 2. A
			// null reply sends 3.
			if (activity.tradeItem.isSuccess()
					&& !activity.tradeItem.getResult().equals(
							"null")) {
				activity.goodsInfo = JsonMapper
						.parseProductDetail(activity.tradeItem.getResult());
				message.what = 0;
				activity.handler.sendMessage(message);
			} else {
				message.what = 2;
				activity.handler.sendMessage(message);
			}
		} else {
			message.what = 3;
			activity.handler.sendMessage(message);
		}
	}
}
