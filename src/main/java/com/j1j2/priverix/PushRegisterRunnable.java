/*
 * Spins until the Umeng push agent reports registration, so it must run off the main thread. It
 * then sends the stored userid, username and registration id to the server and reports through
 * MainActivity's handler: 3 means success, 4 means the server rejected the request, 5 means no
 * response. LoadInfoRunnable uses these same codes.
 */
package com.j1j2.priverix;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

class PushRegisterRunnable implements Runnable {
	final MainActivity activity;
	PushRegisterRunnable(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		// One Message is obtained up front and sent by whichever branch runs.
		Message msg = activity.handler.obtainMessage();
		PushAgent mPushAgent = PushAgent.getInstance(activity);
		// Wait until the push agent has registered the device.
		while(!mPushAgent.isRegistered()) { }
		// A missing userid or username preference is sent as an empty string.
		activity.pushRegisterJson = ShopApi.updateUserTerminalDetail(
				activity.prefs.getString("userid", ""), activity.prefs.getString("username", ""), UmengRegistrar.getRegistrationId(activity));
		if (activity.pushRegisterJson != null) {
			activity.pushRegisterResult = JsonMapper.parseApiResult(activity.pushRegisterJson);
			if (activity.pushRegisterResult.isSuccess()) {
				msg.what = 3;
				activity.handler.sendMessage(msg);
			} else {
				msg.what = 4;
				activity.handler.sendMessage(msg);
			}
		} else {
			msg.what = 5;
			activity.handler.sendMessage(msg);
		}
	}
}
