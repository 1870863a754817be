/*
 * Drives the delivery countdown that the confirm handler's case 9 starts with a 100 millisecond
 * interval. Each tick splits the remaining milliseconds into activity.countdownParts and writes
 * the hour, minute and second labels. When time runs out, it starts a new delivery time load,
 * whose reply reaches the handler as 9 to 12.
 */
package com.priverix.shoppingcart;

import android.os.CountDownTimer;

import com.telneza.utils.CommonUtils;

/**
 * 
 * 仓库送货倒计时器类
 */
class WarehouseDeliveryCountdown extends CountDownTimer {
	final ConfirmActivityHandler handler;

	WarehouseDeliveryCountdown(ConfirmActivityHandler handler,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.handler = handler;
	}

	@Override
	public void onFinish() {
		// 倒计时结束
		new Thread(new LoadDeliveryTimeTask(handler.activity)).start();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		handler.activity.countdownParts = CommonUtils
				.splitDuration(millisUntilFinished);

		// Hour, minute and seconds get a leading zero below 10, while the part after the dot does
		// not; parts 1, 5, 7 and 3 at indices 1 to 4 show as 01, 05 and 07.3.
		if (handler.activity.countdownParts[1] < 10) {
			handler.activity.placeOrderHour.setText("0"
					+ handler.activity.countdownParts[1]);
		} else {
			handler.activity.placeOrderHour.setText(""
					+ handler.activity.countdownParts[1]);
		}
		if (handler.activity.countdownParts[2] < 10) {
			handler.activity.placeOrderMinute.setText("0"
					+ handler.activity.countdownParts[2]);
		} else {
			handler.activity.placeOrderMinute.setText(""
					+ handler.activity.countdownParts[2]);
		}
		if (handler.activity.countdownParts[3] < 10) {
			handler.activity.placeOrderSecond.setText("0"
					+ handler.activity.countdownParts[3] + "."
					+ handler.activity.countdownParts[4]);
		} else {
			handler.activity.placeOrderSecond.setText(""
					+ handler.activity.countdownParts[3] + "."
					+ handler.activity.countdownParts[4]);
		}

	}

}
