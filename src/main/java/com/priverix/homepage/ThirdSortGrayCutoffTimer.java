/*
 * Countdown used while the cutoff is unavailable. Each tick redraws the three labels from the time
 * left, and the finish fetches the delivery time again, which posts 9 or 10 to the handler.
 * CountDownTimer calls back on the thread that created it, here the handler's.
 */
package com.priverix.homepage;

import android.os.CountDownTimer;

import com.telneza.utils.CommonUtils;

class ThirdSortGrayCutoffTimer extends CountDownTimer {
	ThirdSortGrayCutoffTimer(ThirdSortGoodsListHandler handler, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.handler = handler;
	}

	final ThirdSortGoodsListHandler handler;

	@Override
	public void onFinish() {
		new Thread(new ThirdSortUserInfoLoader(handler.fragment)).start();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		handler.fragment.sortTimes = CommonUtils.splitDuration(millisUntilFinished);
		// Values under 10 get a leading zero: 5 shows as 05, and seconds 7 with fraction 3 show as
		// 07.3. The fraction is never padded.
		if (handler.fragment.sortTimes[1] < 10) {
			handler.fragment.hourText.setText("0" + handler.fragment.sortTimes[1]);
		} else {
			handler.fragment.hourText.setText("" + handler.fragment.sortTimes[1]);
		}
		if (handler.fragment.sortTimes[2] < 10) {
			handler.fragment.minuteText.setText("0" + handler.fragment.sortTimes[2]);
		} else {
			handler.fragment.minuteText.setText("" + handler.fragment.sortTimes[2]);
		}

		if (handler.fragment.sortTimes[3] < 10) {
			handler.fragment.secondText.setText("0" + handler.fragment.sortTimes[3] + "."
					+ handler.fragment.sortTimes[4]);
		} else {
			handler.fragment.secondText.setText(handler.fragment.sortTimes[3] + "."
					+ handler.fragment.sortTimes[4]);
		}
	}
}
