/*
 * Background job that fetches the product details for the goods id in the host activity's intent.
 * It stores the reply, the parsed result and the product on the fragment, then posts code 0, 2 or
 * 3 to the fragment's update handler.
 */
package com.priverix.homepage;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * 商品详情的请求线程
 * 
 * 
 */
class GoodsLoadTask implements Runnable {

	final GoodsDetailsFragment owner;

	GoodsLoadTask(GoodsDetailsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Message msg = owner.updateHandler.obtainMessage();

		String goodsID = owner.getActivity().getIntent().getExtras()
				.getString("goodsID");
		owner.detailsJson = ShopApi.queryProductDetails(goodsID);
		Log.e("", goodsID);
		Log.e("jsonStr", "" + owner.detailsJson);
		if (owner.detailsJson != null) {
			owner.detailResult = JsonMapper.parseApiResult(owner.detailsJson);
			// A successful reply whose data is the literal text "null" is treated like a failure
			// (code 2), so no product is parsed from it.
			if (owner.detailResult.isSuccess()
					&& !owner.detailResult.getData().equals("null")) {
				owner.goods = JsonMapper.parseProductDetail(owner.detailResult
						.getData());
				msg.what = 0;
				owner.updateHandler.sendMessage(msg);
			} else {
				msg.what = 2;
				owner.updateHandler.sendMessage(msg);
			}
		} else {
			msg.what = 3;
			owner.updateHandler.sendMessage(msg);
		}
	}

}
