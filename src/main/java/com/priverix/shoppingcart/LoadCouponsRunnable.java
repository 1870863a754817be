/*
 * Despite its name, asks the server for the user's delivery time on a worker thread and records on
 * the activity whether an order can be placed now. The handler receives 15 if it can, 16 if it
 * cannot, 17 if the parsed result reports failure and 18 if there was no reply. Both countdown
 * timers start this runnable when they finish.
 */
package com.priverix.shoppingcart;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * 查询用户当前是否可以下单
 */
class LoadCouponsRunnable implements Runnable {

    /** 订单确认发货活动*/
    private final ConfirmDeliveryOrderActivity activity;

	/**
	 * 构造函数
	 * @param activity 订单确认发货活动
	 */
	LoadCouponsRunnable(ConfirmDeliveryOrderActivity activity) {
		this.activity = activity;
	}

    /**
     * 重写
     */
    @Override
    public void run() {
        Message msg = activity.handler.obtainMessage();
        // 从后台请求用户收货时间
        activity.deliveryTimeJson = ShopApi.queryUserDeliveryTime(activity.userPreferences.getString("userid", ""),
                activity.userPreferences.getString("username", ""));
        if (activity.deliveryTimeJson != null) {
            activity.deliveryTimeResult = JsonMapper.parseApiResult(activity.deliveryTimeJson);

            if (activity.deliveryTimeResult.isSuccess()) {
                activity.orderAvailability = JsonMapper.parseOrderAvailability(activity.deliveryTimeResult.getData());
                // orderAvailable is written before the message is sent, so the handler reads the
                // fresh value; on 17 or 18 it keeps its previous value.
                activity.orderAvailable = activity.orderAvailability.isAvailable();
                if (activity.orderAvailability.isAvailable()) {
                    msg.what = 15;
                    activity.handler.sendMessage(msg);
                } else {
                    msg.what = 16;
                    activity.handler.sendMessage(msg);
                }
            } else {
                msg.what = 17;
                activity.handler.sendMessage(msg);
            }

        } else {
            msg.what = 18;
            activity.handler.sendMessage(msg);
        }
	}
}
