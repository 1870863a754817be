/*
 * Runs the order-cutoff countdown that GoodsListHandler starts for message 8 and redraws the
 * fragment's hour, minute and second views at each tick. Each tick splits the remaining
 * milliseconds with CommonUtils.splitDuration, stores the result in the fragment's countdownParts
 * and writes elements 1 to 4; element 0 is never shown. The callbacks run on the thread whose
 * looper was current when the timer was built, here the handler's thread. When time runs out,
 * onFinish starts a UserInfoLoader thread, as TimeRefreshReceiver does for logged-in users.
 */
package com.priverix.homepage;

import android.os.CountDownTimer;

import com.telneza.utils.CommonUtils;

class GrayCountdownTimer extends CountDownTimer{

    final GoodsListHandler handler;

    GrayCountdownTimer(GoodsListHandler handler, long millisInFuture,
                       long countDownInterval) {
        // GoodsListHandler passes a 100 ms interval, so the after-the-dot part changes about ten
        // times a second.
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

        // Hours and minutes below 10 get a leading zero: 5 shows "05", 12 shows "12".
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

        // Only element 3 decides the leading zero; element 4 follows the dot unpadded, so the four
        // branches give two formats. Example: 7 and 4 show "07.4"; 12 and 15 show "12.15".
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
