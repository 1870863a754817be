/*
 * Re-requests an SMS code. It first stops any running countdown. It then starts a PhoneCheckTask
 * thread if the phone field has text, or otherwise hides the SMS hints and shows a dialog.
 */
package com.j1j2.priverix.register;

import android.view.View;

import com.telneza.utils.DialogHelper;

class ResendClickListener implements View.OnClickListener {

	final NewRegisterStepOneActivity activity;
	ResendClickListener(NewRegisterStepOneActivity activity) {
     this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		if (activity.countDownTimer != null) {
			// onFinish is called directly to restore the SMS button and hide the hints at once;
			// cancel then stops any further ticks.
			activity.countDownTimer.onFinish();
			activity.countDownTimer.cancel();
		}
		if (activity.phoneEdit.length() != 0) {

			new Thread(new PhoneCheckTask(activity)).start();
		} else {
			activity.smsInfoView.setVisibility(View.INVISIBLE);
			activity.smsTimeView.setVisibility(View.INVISIBLE);
			activity.smsRepeatView.setVisibility(View.INVISIBLE);
			DialogHelper.show(activity, true,
					"提示", "请填写正确的手机号码!", "确定", null, new ResendHintDialogCallback(this),
					null);
		}

	}

}
