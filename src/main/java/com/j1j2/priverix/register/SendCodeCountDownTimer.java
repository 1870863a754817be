/*
 * Countdown that shows the seconds left on the send-code button and keeps it unclickable, then
 * restores the original label and clicks when it finishes.
 */
package com.j1j2.priverix.register;

import android.os.CountDownTimer;

class SendCodeCountDownTimer extends CountDownTimer {

	final FindPassWordSendCodeListener	listener;


	SendCodeCountDownTimer(FindPassWordSendCodeListener listener, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.listener = listener;
	}


	@Override
	public void onFinish() {

		this.listener.activity.smsCodeBtn.setText("获取验证码");
		this.listener.activity.smsCodeBtn.setClickable(true);
	}


	@Override
	public void onTick(long millisUntilFinished) {

		// Integer division truncates, so with 119,500 ms left the label shows 119s.
		this.listener.activity.smsCodeBtn.setText(millisUntilFinished / 1000 + "s后重新获取");
		this.listener.activity.smsCodeBtn.setClickable(false);
	}
}
