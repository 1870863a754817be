package com.j1j2.priverix.register;

import android.view.View;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;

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
		// The screen stays under the cover until SmsHandler opens step two or shows the failure.
		LoadingCover.showLoadingCover(this.activity, R.id.cover, null, null);
	}
}
