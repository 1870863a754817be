package com.j1j2.priverix;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * Runs off the main thread. It reports through the handler: 3 means notice is set, 4 means the
 * server rejected the request, 5 means no response.
 */
class LoadInfoRunnable implements Runnable {
	final MainActivity activity;
	LoadInfoRunnable(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		Message msg = activity.handler.obtainMessage();
		activity.noticeJson = ShopApi.querySystemNotice();
		if (activity.noticeJson != null) {
			activity.noticeResult = JsonMapper.parseApiResult(activity.noticeJson);
			if (activity.noticeResult.isSuccess()) {
				activity.notice = JsonMapper.parseNotice(activity.noticeResult.getData());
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
