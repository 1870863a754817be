package com.j1j2.priverix.register;

import android.view.View;

class StepOneSubmitClickListener implements android.view.View.OnClickListener {

	final NewRegisterStepOneActivity	activity;


	StepOneSubmitClickListener(NewRegisterStepOneActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {

		// Field values are captured before the task starts.
		this.activity.phoneNumber = this.activity.phoneEdit.getText().toString();
		this.activity.smsCode = this.activity.smsEdit.getText().toString();

		new Thread(new SmsCodeTask(this.activity)).start();
		// The activity finishes at once, while the started thread keeps running.
		this.activity.finish();
	}
}
