/*
 * Checks on a worker thread which coupons are effective for the given order number and keeps the
 * raw reply and parsed result on the activity. The handler gets what 9 on success, 10 when the
 * parsed result reports failure and 11 when no reply came back.
 */
package com.priverix.shoppingcart;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * 查询订单可用优惠券
 */
class OrderQueryRunnable implements Runnable {

	/** 订单号*/
	private String orderNo;

    /** 送货活动*/
    private final ConfirmDeliveryOrderActivity activity;

	/**
	 * 构造函数
	 *
     * @param activity 送货活动
	 * @param orderNo
	 *            订单号
	 */
	public OrderQueryRunnable(ConfirmDeliveryOrderActivity activity,String orderNo) {
        this.activity = activity;
		this.orderNo = orderNo;
	}

    /**
     * 重写
     */
    @Override
    public void run() {
        Message msg = activity.handler.obtainMessage();
        //查询可用优惠劵
        activity.couponEffectiveJson = ShopApi.queryCouponEffective(activity.userPreferences.getString("userid", ""),
                activity.userPreferences.getString("username", ""),orderNo);
        if ((activity.couponEffectiveJson != null)) {
            // Only the parsed result is stored here; unlike the coupon loaders, its data is not
            // mapped into a list and is left for the handler to read.
            activity.couponEffectiveResult = JsonMapper.parseApiResult(activity.couponEffectiveJson);
            if (activity.couponEffectiveResult.isSuccess()) {
                msg.what = 9;
                activity.handler.sendMessage(msg);
            } else {
                msg.what = 10;
                activity.handler.sendMessage(msg);
            }

        } else {
            msg.what = 11;
            activity.handler.sendMessage(msg);
        }

    }
}
