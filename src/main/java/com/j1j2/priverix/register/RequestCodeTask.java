/*
 * Background task that asks the server to send a password-reset SMS code for the phone field's
 * number. It parses the reply into responseRecord and posts a code to FindPassWordHandler: -1 on
 * success, -2 on a reported failure, or -3 when no reply came back.
 */
package com.j1j2.priverix.register;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

public class RequestCodeTask implements Runnable {

	final FindPassWordActivity	activity;


	public RequestCodeTask(FindPassWordActivity activity) {
		this.activity = activity;
	}


	@Override
	public void run() {

		Message message = this.activity.handler.obtainMessage();
		// The raw reply is kept in phoneNumber; null means no reply and leads to code -3.
		this.activity.phoneNumber = ShopApi.queryFindPwdSmsCode(this.activity.phoneEdit.getText().toString());

		if (this.activity.phoneNumber != null) {
			this.activity.responseRecord = JsonMapper.parseApiResult(this.activity.phoneNumber);

			if (this.activity.responseRecord.isSuccess()) {
				message.what = -1;
				this.activity.handler.sendMessage(message);
			} else {
				message.what = -2;
				this.activity.handler.sendMessage(message);
			}
		} else {
			message.what = -3;
			this.activity.handler.sendMessage(message);
		}
	}
}
