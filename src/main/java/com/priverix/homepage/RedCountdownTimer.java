/*
 * Runs the order-cutoff countdown that GoodsListHandler starts for message 7 and redraws the
 * fragment's hour, minute and second views at each tick. Each tick splits the remaining
 * milliseconds with CommonUtils.splitDuration into the fragment's countdownParts and writes
 * elements 1 to 4; element 0 is never shown. The callbacks run on the thread whose looper was
 * current when the timer was built, here the handler's thread. When time runs out, onFinish starts
 * a UserInfoLoader thread, as TimeRefreshReceiver does for logged-in users.
 */
package com.priverix.homepage;

import android.os.CountDownTimer;

import com.telneza.utils.CommonUtils;

class RedCountdownTimer extends CountDownTimer{

    final GoodsListHandler handler;

    RedCountdownTimer(GoodsListHandler handler, long millisInFuture,
                      long countDownInterval) {
        // GoodsListHandler passes a 100 ms interval, so the digits are redrawn about ten times a
        // second.
        super(millisInFuture, countDownInterval);
        this.handler = handler;
    }

    @Override
    public void onFinish() {
        new Thread(new UserInfoLoader(this.handler.fragment)).start();
    }

    @Override
    public void onTick(long timeUntilFinished) {
        this.handler.fragment.countdownParts = CommonUtils
                .splitDuration(timeUntilFinished);

        // Hours and minutes below 10 get a leading zero: 9 shows "09", 10 shows "10".
        if (this.handler.fragment.countdownParts[1] < 10) {
            this.handler.fragment.hourView.setText("0"
                    + this.handler.fragment.countdownParts[1]);
        } else {
            this.handler.fragment.hourView
                    .setText(""
                            + this.handler.fragment.countdownParts[1]);
        }

        if (this.handler.fragment.countdownParts[2] < 10) {
            this.handler.fragment.minuteView.setText("0"
                    + this.handler.fragment.countdownParts[2]);
        } else {
            this.handler.fragment.minuteView
                    .setText(""
                            + this.handler.fragment.countdownParts[2]);
        }

        // The leading zero depends only on element 3; element 4 is written after the dot as is.
        // Example: 3 and 8 show "03.8"; 45 and 0 show "45.0".
        if (this.handler.fragment.countdownParts[3] < 10
                && this.handler.fragment.countdownParts[4] < 10) {
            this.handler.fragment.secondView.setText("0"
                    + this.handler.fragment.countdownParts[3] + "."
                    + this.handler.fragment.countdownParts[4]);
        } else if (this.handler.fragment.countdownParts[3] < 10
                && this.handler.fragment.countdownParts[4] >= 10) {
            this.handler.fragment.secondView.setText("0"
                    + this.handler.fragment.countdownParts[3] + "."
                    + this.handler.fragment.countdownParts[4]);
        } else if (this.handler.fragment.countdownParts[3] >= 10
                && this.handler.fragment.countdownParts[4] < 10) {
            this.handler.fragment.secondView.setText(""
                    + this.handler.fragment.countdownParts[3] + "."
                    + this.handler.fragment.countdownParts[4]);
        } else {
            this.handler.fragment.secondView.setText(""
                    + this.handler.fragment.countdownParts[3] + "."
                    + this.handler.fragment.countdownParts[4]);
        }
    }
}
