/*
 * Adds the displayed goods to the user's shop cart on a worker thread and reports the outcome to
 * the activity's handler. The user id and name come from preferences and are empty strings when
 * missing. The quantity comes from the add-and-subtract control.
 */
package com.priverix.homepage;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

final class AddToCartRunnable implements Runnable {
	private final NewGoodsDetailsActivity activity;
	AddToCartRunnable(NewGoodsDetailsActivity activity) {
		this.activity = activity;
	}
	public void run() {
		Message message = activity.handler.obtainMessage();
		activity.goodsId = ShopApi
				.addItemToShopCart(activity.userPrefs.getString("userid",
					""),
					activity.userPrefs.getString("username",
					""), activity.goodsInfo
							.getGoodsId(), String
							.valueOf(activity.addAndSubView.getNum()));
		Log.e("addJsonStr", "" + activity.goodsId);
		// A null reply sends what=6. A reply that parses but is not a success sends 5.
		if (activity.goodsId != null) {
			activity.saleItem = JsonMapper
					.parseApiResult(activity.goodsId);
			if (activity.saleItem
					.isSuccess()) {
				// The id and quantity travel in the message so the handler, on code 4, can record
				// them in the application object.
				Bundle customerdata = new Bundle();
				customerdata.putString("goodsID", activity.goodsInfo
						.getGoodsId());
				customerdata.putString("goodsNum", String
						.valueOf(activity.addAndSubView.getNum()));
				message.setData(customerdata);
				message.what = 4;
				activity.handler.sendMessage(message);
			} else {
				message.what = 5;
				activity.handler.sendMessage(message);
			}
		} else {
			message.what = 6;
			activity.handler.sendMessage(message);
		}
	}
}
