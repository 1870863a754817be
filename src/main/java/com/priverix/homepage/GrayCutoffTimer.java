/*
 * Counts down to the order cutoff and writes hours, minutes and seconds into the activity's three
 * cutoff views. The handler creates it for what=8, which LoadCartInfoRunnable sends when
 * servicePoint.isOrderable() is false, with ticks every 100 ms. When it runs out, it starts
 * LoadCartInfoRunnable again, and that reply sends the handler a fresh code.
 */
package com.priverix.homepage;

import android.os.CountDownTimer;

import com.telneza.utils.CommonUtils;

final class GrayCutoffTimer extends CountDownTimer {
	private final NewGoodsDetailsHandler handler;
	GrayCutoffTimer(NewGoodsDetailsHandler handler, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.handler = handler;
	}
	@Override
	public void onFinish() {
		new Thread(new LoadCartInfoRunnable(handler.activity)).start();
	}
	@Override
	public void onTick(long millisUntilFinished) {
		handler.activity.intervalTimes = CommonUtils
				.splitDuration(millisUntilFinished);
		// Index 1 fills the hour view, index 2 the minute view, and indexes 3 and 4 the seconds
		// view as seconds.fraction. Values under 10 get a leading zero, so 7 shows as 07.
		if (handler.activity.intervalTimes[1] < 10) {
			handler.activity.placeOrderHour.setText("0"
					+ handler.activity.intervalTimes[1]);
		} else {
			handler.activity.placeOrderHour
					.setText("" + handler.activity.intervalTimes[1]);
		}
		if (handler.activity.intervalTimes[2] < 10) {
			handler.activity.placeOrderMinute.setText("0"
					+ handler.activity.intervalTimes[2]);
		} else {
			handler.activity.placeOrderMinute
					.setText("" + handler.activity.intervalTimes[2]);
		}
		if (handler.activity.intervalTimes[3] < 10) {
			handler.activity.placeOrderSecond.setText("0"
					+ handler.activity.intervalTimes[3] + "."
					+ handler.activity.intervalTimes[4]);
		} else {
			handler.activity.placeOrderSecond
					.setText(handler.activity.intervalTimes[3] + "."
							+ handler.activity.intervalTimes[4]);
		}
	}
}
