/*
 * Fetches the user's type "1" coupons on a worker thread and keeps the raw reply, the parsed
 * result and the coupon list on the activity. It then posts a message whose what code tells the
 * activity's handler the outcome: 3 for success, 4 when the parsed result reports failure and 5
 * when no reply came back.
 */
package com.priverix.shoppingcart;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * 优惠券一装载可运行
 */
class CouponOneLoadRunnable implements Runnable {

	/** 发货活动  */
    private final ConfirmDeliveryOrderActivity activity;

	/**
	 * 构造函数
	 * @param activity 发货活动
	 */
	CouponOneLoadRunnable(ConfirmDeliveryOrderActivity activity) {
		this.activity = activity;
	}

    /**
     * 重写
     */
    @Override
    public void run() {
        Message  msg = activity.handler.obtainMessage();
        // User id and name fall back to empty strings when they are missing from the preferences.
        activity.freightCouponJson =  ShopApi.queryUserCoupons(activity.userPreferences.getString("userid", ""),
                activity.userPreferences.getString("username", ""),"1");
        Log.e("jsonStr", String.valueOf(activity.freightCouponJson));

        if ((activity.freightCouponJson != null)) {
            activity.freightCouponResult = JsonMapper.parseApiResult(activity.freightCouponJson);

            if (activity.freightCouponResult.isSuccess()) {
                // These fields are assigned before sendMessage, so the handler already sees them
                // when it processes the message.
                activity.freightCoupons = JsonMapper.parseCoupons(activity.freightCouponResult.getData());
                msg.what = 3;
                activity.handler.sendMessage(msg);
            } else {
                msg.what = 4;
                activity.handler.sendMessage(msg);
            }

        } else {
            msg.what = 5;
            activity.handler.sendMessage(msg);
        }
	}
}
