/*
 * Submits the order on a worker thread using the values already held on the activity: address,
 * coupon codes, delivery way, service point, distance, saved amount, memo and delivery time. It
 * stores the reply and parsed result on the activity and sends the handler 12 on success, 13 when
 * the parsed result reports failure and 14 when no reply came back.
 */
package com.priverix.shoppingcart;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * 提交订单类
 */
class SubmitOrderRunnable implements Runnable {

	/** 订单确认发货活动*/
    private final ConfirmDeliveryOrderActivity activity;

	/**
	 * 构造函数
	 * @param activity 订单确认发货活动
	 */
	SubmitOrderRunnable(ConfirmDeliveryOrderActivity activity) {
        this.activity = activity;
	}

    /**
     * 发送提交订单
     */
    @Override
    public void run() {
        // The activity's order fields must be set before this thread starts, because they are read
        // only once, when the request is built.
        Message msg = activity.handler.obtainMessage();
        //首先向服务器发送提交订单请求
        activity.submitJson = ShopApi.submitOrder(activity.userPreferences.getString("userid", ""),
                activity.userPreferences.getString("username", ""), activity.deliveryAddressId+"",
                activity.couponCode, activity.freightCouponCode, activity.deliveryWay, activity.servicePointId,
                activity.deliveryDistance, activity.savedAmount, activity.orderMemo, activity.deliveryDateTime);

        if ((activity.submitJson != null)) {
            activity.submitResult = JsonMapper.parseApiResult(activity.submitJson);
            if (activity.submitResult.isSuccess()) {
                msg.what = 12;
                activity.handler.sendMessage(msg);
            } else {
                msg.what = 13;
                activity.handler.sendMessage(msg);
            }

        } else {
            msg.what = 14;
            activity.handler.sendMessage(msg);
        }
    }
}
