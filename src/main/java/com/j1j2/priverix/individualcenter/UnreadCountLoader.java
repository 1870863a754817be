/*
 * Fetches the saved user's unread order and message counts and posts the outcome to the personal
 * centre fragment's handler, leaving the parsed data on fragment fields.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * Loads the unread order and message counts. Codes: 3 unreadCount set, 4 rejected, 5 no response.
 */
class UnreadCountLoader implements Runnable {

	final IndividualCenterFragment fragment;

	UnreadCountLoader(IndividualCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// Codes start at 3 because UserInfoLoader posts 0 to 2 to this same handler, and
		// UserInfoHandler tells the two apart by code.
		Message msg = fragment.handler.obtainMessage();
		fragment.unreadInfoJson = ShopApi.queryUserUnReadInfo(fragment.prefs.getString("userid", ""),
				fragment.prefs.getString("username", ""));
		if (fragment.unreadInfoJson != null) {
			fragment.unreadInfoResult = JsonMapper.parseApiResult(fragment.unreadInfoJson);
			if (fragment.unreadInfoResult.isSuccess()) {
				fragment.unreadCount = JsonMapper.parseUnreadCount(fragment.unreadInfoResult.getData());
				msg.what = 3;
			} else {
				msg.what = 4;
			}
		} else {
			msg.what = 5;
		}
		fragment.handler.sendMessage(msg);
	}
}
