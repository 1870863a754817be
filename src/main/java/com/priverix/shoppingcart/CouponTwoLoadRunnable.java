/*
 * Follows the same flow as the type 1 coupon loader but for type "2" coupons. A worker-thread
 * query fills couponJson, couponResult and coupons on the activity, and the handler then receives
 * what 6 on success, 7 when the parsed result reports failure and 8 when no reply came back.
 */
package com.priverix.shoppingcart;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * 优惠券二装载可运行
 */
class CouponTwoLoadRunnable implements Runnable {

	/** 送货活动*/
    private final ConfirmDeliveryOrderActivity activity;

	/**
	 * 构造函数
	 * @param activity 送货活动
	 */
	CouponTwoLoadRunnable(ConfirmDeliveryOrderActivity activity) {
        this.activity = activity;
	}

    /**
     * 重写
     */
    @Override
    public void run() {
        Message  msg = activity.handler.obtainMessage();

        activity.couponJson = ShopApi.queryUserCoupons(activity.userPreferences.getString("userid", ""),
                activity.userPreferences.getString("username", ""), "2");
        // String.valueOf logs "null" instead of throwing when the reply is missing.
        Log.e("couponJsonStr", String.valueOf(activity.couponJson));

        if ((activity.couponJson != null)) {
            activity.couponResult = JsonMapper.parseApiResult(activity.couponJson);

            if (activity.couponResult.isSuccess()) {
                // coupons is replaced only on success; on 7 or 8 it keeps its previous value.
                activity.coupons = JsonMapper.parseCoupons(activity.couponResult.getData());

                msg.what = 6;
                activity.handler.sendMessage(msg);
            } else {
                msg.what = 7;
                activity.handler.sendMessage(msg);
            }

        } else {
            msg.what = 8;
            activity.handler.sendMessage(msg);
        }
	}
}
