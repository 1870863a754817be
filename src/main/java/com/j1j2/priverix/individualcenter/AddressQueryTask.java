/*
 * Runs on a worker thread, marks the edited address as the user's default on the server and
 * reports the outcome to the activity's handler. The codes are 3 for success, 4 for a refusal that
 * carries a message and 5 for no reply.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class AddressQueryTask implements Runnable {
	final AddressAddNewActivity activity;

	AddressQueryTask(AddressAddNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message m = activity.handler.obtainMessage();
		// Missing user prefs fall back to empty strings, and a missing addressId extra falls back
		// to 0.
		activity.setDefaultJson = ShopApi.setUserDefaultAddress(activity.userPrefs.getString("userid", ""), activity.userPrefs.getString("username", ""), activity.extras.getInt("addressId"));
		if (activity.setDefaultJson != null) {
			activity.setDefaultResult = JsonMapper.parseApiResult(activity.setDefaultJson);
			if (activity.setDefaultResult.isSuccess()) {
				m.what = 3;
				activity.handler.sendMessage(m);
			} else {
				m.what = 4;
				activity.handler.sendMessage(m);
			}
		} else {
			m.what = 5;
			activity.handler.sendMessage(m);
		}
	}
}
