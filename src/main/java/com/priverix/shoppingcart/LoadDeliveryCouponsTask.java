/*
 * Background job that fetches the user's delivery coupons and stores them in deliveryCoupons,
 * after which handler case 19 enables or greys out the delivery-coupon button by their count. The
 * raw response goes into cartOrCouponJson, the same field the cart and discount-coupon loads
 * write.
 */
package com.priverix.shoppingcart;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * Loads coupons of type "1". It posts 19 on success, 20 with deliveryCouponResult's message on failure, and
 * 21 when no response came back.
 */
class LoadDeliveryCouponsTask implements Runnable {
    final NewShoppingcartConfirmTwoActivity activity;

    LoadDeliveryCouponsTask(NewShoppingcartConfirmTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = this.activity.handler.obtainMessage();
        // Type "1" matches the couponTpye 1 that OpenDeliveryCouponListener passes to the coupon
        // picker.
        this.activity.cartOrCouponJson = ShopApi.queryUserCoupons(this.activity.preferences.getString("userid", ""),
                this.activity.preferences.getString("username", ""), "1");
        // String.valueOf turns a null response into the text "null" for the log instead of passing
        // null.
        Log.e("jsonStr", String.valueOf(this.activity.cartOrCouponJson));
        if (this.activity.cartOrCouponJson != null) {
            this.activity.deliveryCouponResult = JsonMapper.parseApiResult(this.activity.cartOrCouponJson);
            if (this.activity.deliveryCouponResult.isSuccess()) {
                this.activity.deliveryCoupons = JsonMapper.parseCoupons(this.activity.deliveryCouponResult.getData());
                message.what = 19;
                this.activity.handler.sendMessage(message);
            } else {
                message.what = 20;
                this.activity.handler.sendMessage(message);
            }
        } else {
            message.what = 21;
            this.activity.handler.sendMessage(message);
        }
    }
}
