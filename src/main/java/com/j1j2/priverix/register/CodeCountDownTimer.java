/*
 * Drives the send-code button's lockout: while the countdown runs the button shows the seconds
 * left and ignores taps, and when it ends the initial label and clickability return.
 */
package com.j1j2.priverix.register;

import android.os.CountDownTimer;

class CodeCountDownTimer extends CountDownTimer {

    final SendCodeClickListener owner;

    CodeCountDownTimer(SendCodeClickListener owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }


    @Override
    public void onTick(long l) {
        // Integer division truncates the remaining time, so 119400 ms left shows as 119.
        owner.activity.getMailButton.setText(l / 1000 + "s后重新获取");
        owner.activity.getMailButton.setClickable(false);
    }

    @Override
    public void onFinish() {
        owner.activity.getMailButton.setText("获取验证码");
        owner.activity.getMailButton.setClickable(true);
    }
}
