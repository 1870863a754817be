/*
 * Drives the place-order countdown. On every tick it splits the remaining milliseconds with
 * CommonUtils.splitDuration and writes the parts to the activity's hour, minute and second views.
 * When the countdown ends it starts LoadCouponsRunnable on a new thread to check again whether
 * ordering is open.
 */
package com.priverix.shoppingcart;

import android.os.CountDownTimer;

import com.telneza.utils.CommonUtils;

/**
 * 主计时器
 */
class PrimaryCountdownTimer extends CountDownTimer {

    /**
     * 所属的订单处理器
     */
    private final OrderHandler        holder;

    /**
     * 构造函数
     * 
     * @param holder  所属的订单处理器
     * @param millisInFuture 未来的毫秒数
     * @param countDownInterval 间隔时间
     */
    PrimaryCountdownTimer(OrderHandler holder, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.holder = holder;
    }

    /** @see CountDownTimer#onFinish() */
    @Override
    public void onFinish() {
        new Thread(new LoadCouponsRunnable(holder.activity)).start();
    }

    /** @see CountDownTimer#onTick(long) */
    @Override
    public void onTick(long millisUntilFinished) {
        // The parts array is kept on the activity; index 1 goes to the hour view, 2 to the minute
        // view, and 3 to the second view with index 4 after a dot.
        holder.activity.countdownParts = CommonUtils.splitDuration(millisUntilFinished);
        // Values below 10 get a leading zero, so 7 shows as "07" and 12 as "12".
        if (holder.activity.countdownParts[1] < 10) {
            holder.activity.placeOrderHourView.setText("0"+holder.activity.countdownParts[1]);
        } else{
            holder.activity.placeOrderHourView.setText(""+holder.activity.countdownParts[1]);
        }
        if (holder.activity.countdownParts[2] < 10) {
            holder.activity.placeOrderMinuteView.setText("0"+holder.activity.countdownParts[2]);
        } else{
            holder.activity.placeOrderMinuteView.setText(""+holder.activity.countdownParts[2]);
        }
        if (holder.activity.countdownParts[3] < 10) {
            // For example, parts 3 and 4 holding 5 and 3 show as "05.3".
            holder.activity.placeOrderSecondView.setText("0"+holder.activity.countdownParts[3]+"."+holder.activity.countdownParts[4]);
        } else{
            holder.activity.placeOrderSecondView.setText(holder.activity.countdownParts[3]+"."+holder.activity.countdownParts[4]);
        }
    }
}
