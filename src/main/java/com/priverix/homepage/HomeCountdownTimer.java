/*
 * Timer that turns the goods-detail fragment's ad pager, reached through the handler, one page per
 * tick. It wraps from page 4 back to 0 and restarts itself when it finishes, so the pages keep
 * cycling.
 */
package com.priverix.homepage;

import android.os.CountDownTimer;

class HomeCountdownTimer extends CountDownTimer {
    final GoodsDetailsFragmentHandler handler;
    
    HomeCountdownTimer(GoodsDetailsFragmentHandler priveRix10Impl, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.handler = priveRix10Impl;
    }

    @Override
    public void onFinish() {
        // Restarting from onFinish makes the countdown loop until something cancels it.
        this.start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The current page is read on every tick, so a manual swipe becomes the new starting
        // point. Pages 0 to 3 advance by one, while 4 or above wraps to 0; for example, 2 goes to
        // 3 and 4 goes to 0.
        this.handler.fragment.count = this.handler.fragment.adViewPager.getCurrentItem();
        GoodsDetailsFragment fragment = this.handler.fragment;
        if(this.handler.fragment.count < 4) {
            fragment.count = fragment.count + 1;
            this.handler.fragment.adViewPager.setCurrentItem(this.handler.fragment.count);
        }
        else {
            this.handler.fragment.count = 0;
            this.handler.fragment.adViewPager.setCurrentItem(this.handler.fragment.count);
        }
    }
}
