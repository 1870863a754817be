/*
 * Copies the phone number and SMS code into the step-one activity, starts an SmsCodeTask on a new
 * thread, and covers the screen with a loading overlay.
 */
package com.j1j2.priverix.register;

import android.view.View;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;

class NextStepClickListener implements View.OnClickListener {

	final NewRegisterStepOneActivity activity;
	NextStepClickListener(NewRegisterStepOneActivity activity) {
     this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.phoneNumber = activity.phoneEdit.getText()
				.toString(); // 获取手机号码
		activity.smsCode = activity.smsEdit.getText().toString();
		new Thread(new SmsCodeTask(activity)).start();
		LoadingCover.showLoadingCover(activity, R.id.cover,
				null, null);

	}
	
}
