package com.priverix.homepage;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class GoodsApplyTask implements Runnable {
	GoodsApplyTask(GoodsApplyActivity goodsApplyActivity) {
		this.activity = goodsApplyActivity;
	}

	final GoodsApplyActivity activity;

	@Override
	public void run() {
		Message msg = activity.handler.obtainMessage();

		// The user id defaults to an empty string. The name and suggestion are sent as typed, with
		// no empty check.
		activity.applyJson = ShopApi.createSuggestProduct(activity.prefs
				.getString("userid", ""),
				activity.nameEdit.getText().toString(),
				activity.suggestionEdit.getText().toString());
		Log.e("jsonStr", "" + activity.applyJson);
		// Null maps to 2. The parsed result is kept in applyResult before posting, so the handler can
		// show its message.
		if (activity.applyJson != null) {
			activity.applyResult = JsonMapper.parseApiResult(activity.applyJson);
			if (activity.applyResult.isSuccess()) {
				// 申请成功
				msg.what = 0;
				activity.handler.sendMessage(msg);
			} else {
				// 申请失败
				msg.what = 1;
				activity.handler.sendMessage(msg);
			}
		} else {
			// 网络连接失败
			msg.what = 2;
			activity.handler.sendMessage(msg);
		}
	}
}
