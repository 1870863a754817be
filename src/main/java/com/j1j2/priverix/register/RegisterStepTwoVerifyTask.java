/*
 * Background task that parses the activity's pendingText as an API result into userVo. It posts 0
 * on success, 1 on a reported failure, or 2 when there is no text.
 */
package com.j1j2.priverix.register;

import android.os.Message;

import com.telneza.utils.JsonMapper;

public class RegisterStepTwoVerifyTask implements Runnable {

	final RegisterStepTwoActivity	activity;


	public RegisterStepTwoVerifyTask(RegisterStepTwoActivity activity) {
		this.activity = activity;
	}


	@Override
	public void run() {

		Message message = this.activity.handler.obtainMessage();

		// pendingText must be set before the task runs; if it is null, code 2 is posted.
		if (this.activity.pendingText != null) {
			this.activity.userVo = JsonMapper.parseApiResult(this.activity.pendingText);

			if (this.activity.userVo.isSuccess()) {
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
