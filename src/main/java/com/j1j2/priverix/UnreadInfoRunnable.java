package com.j1j2.priverix;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * Uses the stored userid and username, which are empty when absent. Handler codes: 9 means unreadCount
 * is set, 10 means the server rejected the request, 11 means no response.
 */
class UnreadInfoRunnable implements Runnable {
	final MainActivity activity;
	UnreadInfoRunnable(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		Message msg = activity.handler.obtainMessage();
		activity.unreadInfoJson = ShopApi.queryUserUnReadInfo(
				activity.prefs.getString("userid", ""), activity.prefs.getString("username", ""));
		// String.valueOf makes a null response log as "null" instead of throwing.
		Log.e("unReadInfJsonStr", String.valueOf(activity.unreadInfoJson));
		if (activity.unreadInfoJson != null) {
			activity.unreadInfoResult = JsonMapper.parseApiResult(activity.unreadInfoJson);
			if (activity.unreadInfoResult.isSuccess()) {
				activity.unreadCount = JsonMapper.parseUnreadCount(activity.unreadInfoResult.getData());
				msg.what = 9;
				activity.handler.sendMessage(msg);
			} else {
				msg.what = 10;
				activity.handler.sendMessage(msg);
			}
		} else {
			msg.what = 11;
			activity.handler.sendMessage(msg);
		}
	}
}
