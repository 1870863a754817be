/*
 * Fetches the saved user's profile and wallet figures, stores the reply, parsed result and wallet
 * on the fragment, then posts one message to its handler.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * Loads the profile of the stored user. Codes: 0 walletInfo set, 1 rejected, 2 no response.
 */
class UserInfoLoader implements Runnable {

	final IndividualCenterFragment fragment;

	UserInfoLoader(IndividualCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		Message msg = fragment.handler.obtainMessage();
		// userid and username default to empty strings when not stored; a null reply is the code 2
		// case.
		fragment.jsonStr = ShopApi.queryUserDetail(fragment.prefs.getString("userid", ""),
				fragment.prefs.getString("username", ""));
		if (fragment.jsonStr != null) {
			fragment.userInfo = JsonMapper.parseApiResult(fragment.jsonStr);
			if (fragment.userInfo.isSuccess()) {
				fragment.walletInfo = JsonMapper.parseUserInfo(fragment.userInfo.getData());
				msg.what = 0;
			} else {
				msg.what = 1;
			}
		} else {
			msg.what = 2;
		}
		fragment.handler.sendMessage(msg);
	}
}
