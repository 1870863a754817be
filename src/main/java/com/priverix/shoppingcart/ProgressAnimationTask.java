/*
 * Background task that posts count - 1 counter messages (what 3, arg1 starting at 1) to the
 * activity handler, 220 ms apart; with count 3 it posts arg1 1, then 2.
 */
package com.priverix.shoppingcart;

import android.os.Message;

class ProgressAnimationTask implements Runnable {

	final ConfirmDeliveryWayOneActivity activity;
	private final int count;

	ProgressAnimationTask(ConfirmDeliveryWayOneActivity activity, int count) {
		this.activity = activity;
		this.count = count;
	}

	@Override
	public void run() {
		for (int i = 1; i < count; i++) {
			Message msg = activity.handler.obtainMessage();
			msg.what = 3;
			msg.arg1 = i;
			activity.handler.sendMessage(msg);
			try {
				// 每次翻动之间延时
				Thread.sleep(220);
			} catch (InterruptedException e) {
				// An interrupt only prints the trace, and the loop keeps posting.
				e.printStackTrace();
			}
		}
	}

}
