/*
 * Background job that places no order: it asks the server whether the chosen coupon applies to the
 * given cart IDs. It posts 16 when the coupon is accepted, 17 when it is rejected (the handler
 * then clears the coupon) and 18 when no response came back.
 */
package com.priverix.shoppingcart;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class SubmitOrderTask implements Runnable {
    final NewShoppingcartConfirmTwoActivity activity;
    /**
     * The cart IDs are passed unchanged to the coupon check.
     */
    private String cartIds;

    public SubmitOrderTask(NewShoppingcartConfirmTwoActivity activity, String cartIds) {
        this.activity = activity;
        this.cartIds = cartIds;
    }

    @Override
    public void run() {
        Message msg = this.activity.handler.obtainMessage();
        this.activity.couponEffectiveJson = ShopApi.queryCouponEffective(this.activity.preferences.getString("userid", ""), this.activity.preferences.getString("username", ""), cartIds);
        if (this.activity.couponEffectiveJson != null) {
            // couponEffectiveResult must be set before posting, since case 17 shows its message.
            this.activity.couponEffectiveResult = JsonMapper.parseApiResult(this.activity.couponEffectiveJson);
            if (this.activity.couponEffectiveResult.isSuccess()) {
                msg.what = 16;
                this.activity.handler.sendMessage(msg);
            } else {
                msg.what = 17;
                this.activity.handler.sendMessage(msg);
            }
        } else {
            msg.what = 18;
            this.activity.handler.sendMessage(msg);
        }
    }
}
