/*
 * Background task that sends the phone number and the typed SMS code for checking. It parses the
 * reply into statusRecord and posts 3 on success, 4 on a reported failure, or 5 when no reply came
 * back.
 */
package com.j1j2.priverix.register;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

public class VerifyCodeTask implements Runnable {

	final FindPassWordActivity	activity;


	public VerifyCodeTask(FindPassWordActivity activity) {
		this.activity = activity;
	}


	@Override
	public void run() {

		Message message = this.activity.handler.obtainMessage();
		this.activity.password = ShopApi.findPassWordStepTwo(this.activity.phoneEdit.getText().toString(), this.activity.smsCodeEdit.getText().toString());

		if (this.activity.password != null) {
			this.activity.statusRecord = JsonMapper.parseApiResult(this.activity.password);

			if (this.activity.statusRecord.isSuccess()) {
				// On 3 the handler copies statusRecord's data into smsCode and starts
				// ResetPasswordTask, so statusRecord must be set before the message is posted.
				message.what = 3;
				this.activity.handler.sendMessage(message);
			} else {
				message.what = 4;
				this.activity.handler.sendMessage(message);
			}
		} else {
			message.what = 5;
			this.activity.handler.sendMessage(message);
		}
	}
}
