/*
 * Fetches push messages of the tab's type on a worker thread. The raw text, the parsed response,
 * the page and the message list are stored on the fragment before a result code is posted to its
 * handler.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class MessageLoader implements Runnable {
	final MessageFragment fragment;

	MessageLoader(MessageFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		Message msg = this.fragment.handler.obtainMessage();

		// "MessageType" comes from the fragment arguments set by MessagePagerAdapter, 1 or 2; the
		// stored userid and username default to "" when absent.
		this.fragment.jsonStr = ShopApi.queryPushMessageByUserId(
				this.fragment.prefs.getString("userid", ""),
				this.fragment.prefs.getString("username", ""), this.fragment
						.getArguments().getInt("MessageType"));
		Log.e("jsonStr", String.valueOf(this.fragment.jsonStr));
		if (null != this.fragment.jsonStr) {
			this.fragment.response = JsonMapper.parseApiResult(this.fragment.jsonStr);
			if (this.fragment.response.isSuccess()) {
				this.fragment.messageResult = JsonMapper
						.parsePagedList(this.fragment.response.getData());
				// A successful reply with a total count of zero or less gets code 1, like a failed
				// reply, so the handler keeps the empty view and messages is left unparsed.
				if (this.fragment.messageResult.getTotalCount() <= 0) {
					msg.what = 1;
					this.fragment.handler.sendMessage(msg);
				} else {
					this.fragment.messages = JsonMapper
							.parsePushMessages(this.fragment.messageResult
									.getList());
					msg.what = 0;
					this.fragment.handler.sendMessage(msg);
				}
			} else {
				msg.what = 1;
				this.fragment.handler.sendMessage(msg);
			}
		} else {
			// Code 2 means the reply was null, which the handler reports as a network failure.
			msg.what = 2;
			this.fragment.handler.sendMessage(msg);
		}
	}
}
