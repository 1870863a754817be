/*
 * Keeps the fragment's hour, minute and second labels in step with a countdown, redrawing them
 * from the remaining milliseconds on each tick. When the countdown ends, it starts a UserInfoTask
 * for the owner's fragment on a new thread.
 */
package com.priverix.homepage;

import android.os.CountDownTimer;

import com.telneza.utils.CommonUtils;

class GraySaleCountDownTimer extends CountDownTimer {

	final GoodsDetailsFragmentHandler owner;

	GraySaleCountDownTimer(GoodsDetailsFragmentHandler owner, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onFinish() {
		// Runs on a new thread so the lookup stays off the thread that delivers timer callbacks.
		new Thread(new UserInfoTask(owner.fragment)).start();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Indices 1 to 4 are shown; index 0 is not displayed.
		owner.fragment.remainingTimeParts = CommonUtils
				.splitDuration(millisUntilFinished);
		// 显示时分秒
		if (owner.fragment.remainingTimeParts[1] < 10) {
			// Hours below 10 get a leading zero, so 7 shows as "07" while 12 shows as "12".
			owner.fragment.hourText.setText("0"
					+ owner.fragment.remainingTimeParts[1]);
		} else {
			owner.fragment.hourText
					.setText("" + owner.fragment.remainingTimeParts[1]);
		}
		if (owner.fragment.remainingTimeParts[2] < 10) {
			owner.fragment.minuteText.setText("0"
					+ owner.fragment.remainingTimeParts[2]);
		} else {
			owner.fragment.minuteText
					.setText("" + owner.fragment.remainingTimeParts[2]);
		}
		// Seconds are shown with index 4 after a dot, e.g. 12 and 5 show as "12.5".
		if (owner.fragment.remainingTimeParts[3] < 10) {
			// Only the seconds value is padded, not index 4, so 5 and 3 show as "05.3".
			owner.fragment.secondText
					.setText("0" + owner.fragment.remainingTimeParts[3] + "."
							+ owner.fragment.remainingTimeParts[4]);
		} else {
			owner.fragment.secondText
					.setText(owner.fragment.remainingTimeParts[3] + "."
							+ owner.fragment.remainingTimeParts[4]);
		}
	}
}
