/*
 * Countdown that CartHandler starts for message 13. Each tick repaints the fragment's hour, minute
 * and second texts from the remaining milliseconds, and at the end a new DeadlineLoader thread
 * reloads the deadline.
 */
package com.priverix.shoppingcart;

import android.os.CountDownTimer;

import com.telneza.utils.CommonUtils;

class GrayCountDownTimer extends CountDownTimer {
	final CartHandler handler;

	GrayCountDownTimer(CartHandler handler, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.handler = handler;
	}

	@Override
	public void onFinish() {
		new Thread(new DeadlineLoader(this.handler.fragment)).start();
		// 结束后，重回调用
	}

	@Override
	public void onTick(long millisUntilFinished) {
		this.handler.fragment.countdownParts = CommonUtils.splitDuration(millisUntilFinished);

		// Hours, minutes and seconds below 10 get a leading zero, and the tenths digit is never
		// padded: {0, 1, 2, 3, 4} reads 01, 02, 03.4, and {0, 12, 30, 45, 7} reads 12, 30, 45.7.
		if (this.handler.fragment.countdownParts[1] < 10) {
			this.handler.fragment.hourText.setText("0"
					+ this.handler.fragment.countdownParts[1]);
		} else {
			this.handler.fragment.hourText.setText(""
					+ this.handler.fragment.countdownParts[1]);
		}

		if (this.handler.fragment.countdownParts[2] < 10) {
			this.handler.fragment.minuteText.setText("0"
					+ this.handler.fragment.countdownParts[2]);
		} else {
			this.handler.fragment.minuteText.setText(""
					+ this.handler.fragment.countdownParts[2]);
		}

		if (this.handler.fragment.countdownParts[3] < 10) {
			this.handler.fragment.secondText.setText("0"
					+ this.handler.fragment.countdownParts[3] + "."
					+ this.handler.fragment.countdownParts[4]);
		} else {
			this.handler.fragment.secondText
					.setText(this.handler.fragment.countdownParts[3] + "."
							+ this.handler.fragment.countdownParts[4]);
		}
	}

}
