/*
 * Background task, started by FindPassWordHandler after the code is verified, that submits the SMS
 * code, the phone number, the new password and its confirmation. It parses the reply into
 * codeRecord and posts 0 on success, 1 on a reported failure, or 2 when no reply came back.
 */
package com.j1j2.priverix.register;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

public class ResetPasswordTask implements Runnable {

	final FindPassWordActivity	activity;


	public ResetPasswordTask(FindPassWordActivity activity) {
		this.activity = activity;
	}


	@Override
	public void run() {

		Message message = this.activity.handler.obtainMessage();
		// smsCode must already hold the data copied from statusRecord on code 3; the phone and
		// both password fields are sent as typed.
		this.activity.confirmPassword = ShopApi.findPassWordStepThree(this.activity.smsCode, this.activity.phoneEdit.getText().toString(), this.activity.passwordEdit.getText().toString(), this.activity.confirmPsdEdit.getText().toString());

		if (this.activity.confirmPassword != null) {
			this.activity.codeRecord = JsonMapper.parseApiResult(this.activity.confirmPassword);

			if (this.activity.codeRecord.isSuccess()) {
				message.what = 0;
				this.activity.handler.sendMessage(message);
			} else {
				message.what = 1;
				this.activity.handler.sendMessage(message);
			}
		} else {
			message.what = 2;
			this.activity.handler.sendMessage(message);
		}
	}
}
