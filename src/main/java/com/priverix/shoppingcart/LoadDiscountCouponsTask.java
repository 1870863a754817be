/*
 * Background job that fetches the user's discount coupons into coupons, after which handler case
 * 22 enables or greys out couponButton by their count. Like the other loads, it writes the raw
 * response to cartOrCouponJson.
 */
package com.priverix.shoppingcart;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * Loads coupons of type "2". It posts 22 on success, 23 with couponResult's message on failure, and 24
 * when no response came back.
 */
class LoadDiscountCouponsTask implements Runnable {
    final NewShoppingcartConfirmTwoActivity activity;

    LoadDiscountCouponsTask(NewShoppingcartConfirmTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = this.activity.handler.obtainMessage();
        // Type "2" matches the couponTpye 2 that OpenDiscountCouponListener passes to the coupon
        // picker.
        this.activity.cartOrCouponJson = ShopApi.queryUserCoupons(this.activity.preferences.getString("userid", ""),
                this.activity.preferences.getString("username", ""), "2");
        // Logged before the null check, so a missing response is logged as "null".
        Log.e("jsonStr", String.valueOf(this.activity.cartOrCouponJson));
        if (this.activity.cartOrCouponJson != null) {
            this.activity.couponResult = JsonMapper.parseApiResult(this.activity.cartOrCouponJson);
            if (this.activity.couponResult.isSuccess()) {
                this.activity.coupons = JsonMapper.parseCoupons(this.activity.couponResult.getData());
                message.what = 22;
                this.activity.handler.sendMessage(message);
            } else {
                message.what = 23;
                this.activity.handler.sendMessage(message);
            }
        } else {
            message.what = 24;
            this.activity.handler.sendMessage(message);
        }
    }
}
