/*
 * Marks a set of push messages as read on a worker thread. It reports back through the same
 * fragment handler as MessageLoader, using codes 3, 4 and 5 so they stay apart from the loader's 0
 * to 2.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

import java.util.List;

class MarkReadRunnable implements Runnable {
	final MessageFragment fragment;
	private String[] ids;

	/**
	 * The ids are copied into an array at construction, on the calling thread; each list element
	 * must be a String, or the cast throws.
	 */
	public MarkReadRunnable(MessageFragment fragment, List list) {
		this.fragment = fragment;
		this.ids = new String[list.size()];
		for (int i = 0; i < list.size(); ++i)
			this.ids[i] = ((String) list.get(i));
	}

	public void run() {
		Message msg = this.fragment.handler.obtainMessage();
		this.fragment.markJsonStr = ShopApi.markPushMessagesRead(
				this.fragment.prefs.getString("userid", ""),
				this.fragment.prefs.getString("username", ""), this.ids);
		Log.e("markJsonStr", String.valueOf(this.fragment.markJsonStr));
		// A null reply gives code 5. A parsed reply gives 3 on success and 4 otherwise, and
		// markResponse is kept so the handler can show its message.
		if (this.fragment.markJsonStr != null) {
			this.fragment.markResponse = JsonMapper
					.parseApiResult(this.fragment.markJsonStr);
			if (this.fragment.markResponse.isSuccess()) {
				msg.what = 3;
				this.fragment.handler.sendMessage(msg);
			} else {
				msg.what = 4;
				this.fragment.handler.sendMessage(msg);
			}
		} else {
			msg.what = 5;
			this.fragment.handler.sendMessage(msg);
		}
	}
}
