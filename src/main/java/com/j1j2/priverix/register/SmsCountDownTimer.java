/*
 * Countdown for the SMS button. Each tick shows the remaining whole seconds on the hint and on the
 * button. Finishing hides the hints and restores the button's text, colors and clickability. It
 * reaches the views through the SmsHandler's activity.
 */
package com.j1j2.priverix.register;

import android.os.CountDownTimer;
import android.view.View;

import com.j1j2.priverix.R;

class SmsCountDownTimer extends CountDownTimer {
	final SmsHandler handlerOwner;
	SmsCountDownTimer(SmsHandler handlerOwner, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.handlerOwner = handlerOwner;
	}

	@Override
	public void onFinish() {

		handlerOwner.activity.smsInfoView.setVisibility(View.INVISIBLE);
		handlerOwner.activity.smsTimeView.setVisibility(View.INVISIBLE);
		handlerOwner.activity.smsRepeatView.setVisibility(View.INVISIBLE);
		handlerOwner.activity.smsButton.setText("获取验证码");
		handlerOwner.activity.smsButton.setTextColor(0xFFFFFFFF);
		handlerOwner.activity.smsButton
				.setBackgroundResource(R.drawable.get_sms_btn_bg);
		handlerOwner.activity.smsButton.setPadding(10, 0, 10, 0);
		handlerOwner.activity.smsButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates: 119600 ms left shows 119s, and a tick with 999 ms left would
		// show 0s.
		handlerOwner.activity.smsTimeView.setText("接收短信大约需要"
				+ (millisUntilFinished / 1000) + "s");
		handlerOwner.activity.smsButton
				.setText((millisUntilFinished / 1000) + "s后重新获取");
	}

}
