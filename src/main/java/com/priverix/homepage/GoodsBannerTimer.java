/*
 * Drives the goods banner pager: each tick advances one page, and onFinish restarts the timer so
 * the cycle repeats.
 */
package com.priverix.homepage;

import android.os.CountDownTimer;

final class GoodsBannerTimer extends CountDownTimer {
	private final NewGoodsDetailsHandler handler;
	GoodsBannerTimer(NewGoodsDetailsHandler handler, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.handler = handler;
	}
	public void onFinish() {
		this.start();
	}
	public void onTick(long millisUntilFinished) {
		handler.activity.totalCount = handler.activity.goodsViewPager.getCurrentItem();
		// Pages 0 through 4 are visited. For example, page 3 moves to 4, while page 4 or any
		// higher page jumps back to 0.
		if (handler.activity.totalCount < 4) {
			handler.activity.totalCount++;
			handler.activity.goodsViewPager.setCurrentItem(handler.activity.totalCount);
		} else {
			handler.activity.totalCount = 0;
			handler.activity.goodsViewPager.setCurrentItem(handler.activity.totalCount);
		}
	}
}
