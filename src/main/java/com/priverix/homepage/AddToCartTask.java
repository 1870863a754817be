/*
 * Background job that adds the current goods to the shop cart with the quantity shown in the
 * fragment's counter, then reports the outcome to the fragment's update handler. It stores the raw
 * reply and the parsed result on the fragment before posting a message, so the handler can read
 * them.
 */
package com.priverix.homepage;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * 添加进购物车
 * 
 */
class AddToCartTask implements Runnable {

	final GoodsDetailsFragment owner;

	AddToCartTask(GoodsDetailsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Message msg = owner.updateHandler.obtainMessage();
		// User id and user name come from shared preferences and fall back to empty strings when
		// absent; the quantity is sent as the counter value in text form.
		owner.addCartJson = ShopApi.addItemToShopCart(
				owner.sharedPrefs.getString("userid", ""),
				owner.sharedPrefs.getString("username", ""),
				owner.goods.getGoodsId(),
				String.valueOf(owner.addAndSubView.getNum()));
		Log.e("addJsonStr", "" + owner.addCartJson);
		if (owner.addCartJson != null) {
			owner.addToCartResult = JsonMapper.parseApiResult(owner.addCartJson);
			if (owner.addToCartResult.isSuccess()) {
				// On success the message carries the goods id and the quantity; code 4 means
				// success, 5 a request the server rejected, and 6 no reply at all.
				Bundle bundle = new Bundle();
				bundle.putString("goodsID", owner.goods.getGoodsId());
				bundle.putString("goodsNum",
						String.valueOf(owner.addAndSubView.getNum()));
				msg.setData(bundle);
				msg.what = 4;
				owner.updateHandler.sendMessage(msg);
			} else {
				msg.what = 5;
				owner.updateHandler.sendMessage(msg);
			}

		} else {
			msg.what = 6;
			owner.updateHandler.sendMessage(msg);
		}

	}

}
