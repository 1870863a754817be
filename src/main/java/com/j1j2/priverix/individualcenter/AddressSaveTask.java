/*
 * Runs on a worker thread and sends the add/edit address form to the server. It reports 0 when the
 * parsed reply says success, 1 when it does not and 2 when no reply came back. The raw and parsed
 * replies stay on the activity, so the handler can show saveResult's message.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class AddressSaveTask implements Runnable {
	final AddressAddNewActivity activity;

	AddressSaveTask(AddressAddNewActivity activity) {
		this.activity = activity;
	}

	//保存地址
	@Override
	public void run() {
		Message m = activity.handler.obtainMessage();
		// A missing isNew extra reads as false, so the update branch runs. The addressId and the
		// coordinates are sent as strings by concatenation; for example, latitude 31.2 becomes
		// "31.2".
		if (!activity.extras.getBoolean("isNew")) { // 是修改地址信息
			activity.saveJson = ShopApi.updateUserAddress("" + activity.extras.getInt("addressId"), activity.receiverAddressEdit.getText().toString(), activity.receiverTelEdit.getText().toString(), activity.receiverNameEdit.getText().toString(), activity.isDefaultAddress, activity.userPrefs.getString("userid", ""), activity.userPrefs.getString("username", ""),
					"" + activity.latitude,
					"" + activity.longitude);
		} else {
			activity.saveJson = ShopApi.addUserAddress(activity.receiverAddressEdit.getText().toString(), activity.receiverTelEdit.getText().toString(), activity.receiverNameEdit.getText().toString(), activity.isDefaultAddress, activity.userPrefs.getString("userid", ""), activity.userPrefs.getString("username", ""), "" + activity.latitude, "" + activity.longitude);
		}
		if (activity.saveJson != null) {
			activity.saveResult = JsonMapper.parseApiResult(activity.saveJson);
			if (activity.saveResult.isSuccess()) {
				m.what = 0;
				activity.handler.sendMessage(m);
			} else {
				m.what = 1;
				activity.handler.sendMessage(m);
			}
		} else {
			m.what = 2;
			activity.handler.sendMessage(m);
		}
	}
}
