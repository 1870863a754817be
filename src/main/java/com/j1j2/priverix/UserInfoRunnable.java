/*
 * Loads the user's info from the server using the stored userid and username, which are empty
 * strings when absent. The data is parsed into MainActivity's couponInfo, and the outcome goes to
 * the handler: 0 means success, 1 means the server rejected the request, 2 means no response. The
 * raw JSON and parsed result stay on the activity.
 */
package com.j1j2.priverix;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class UserInfoRunnable implements Runnable {
	final MainActivity activity;
	UserInfoRunnable(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		// One Message is obtained up front and sent by whichever branch runs.
		Message msg = activity.handler.obtainMessage();
		activity.couponJson = ShopApi.loadUserInfo(activity.prefs.getString("userid", ""), activity.prefs.getString("username", ""));
		if (activity.couponJson != null) {
			activity.couponResult = JsonMapper.parseApiResult(activity.couponJson);
			if (activity.couponResult.isSuccess()) {
				activity.couponInfo = JsonMapper.parseCouponInfo(activity.couponResult.getData());
				msg.what = 0;
				activity.handler.sendMessage(msg);
			} else {
				msg.what = 1;
				activity.handler.sendMessage(msg);
			}
		} else {
			msg.what = 2;
			activity.handler.sendMessage(msg);
		}
	}
}
