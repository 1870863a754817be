/*
 * Click handler that opens the coupon picker for delivery coupons. Handler case 19 attaches it
 * only when such coupons exist, and it passes type 1 under "couponTpye" with the current
 * deliveryCouponItem, which PaymentModeChangeListener resets to −1.
 */
package com.priverix.shoppingcart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OpenDeliveryCouponListener implements View.OnClickListener {
    final ConfirmTwoHandler handler;

    OpenDeliveryCouponListener(ConfirmTwoHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.handler.activity, ShoppingCartConfirmCouponActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("couponTpye", 1);
        bundle.putInt("couponItem", this.handler.activity.deliveryCouponItem);
        intent.putExtras(bundle);
        this.handler.activity.startActivityForResult(intent, 999);
    }
}
