/*
 * Click handler that opens the coupon picker for discount coupons. Handler case 22 attaches it
 * only when coupons exist, and it passes type 2 with the current couponItem, which case 17 resets
 * to −1 after a rejection.
 */
package com.priverix.shoppingcart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OpenDiscountCouponListener implements View.OnClickListener {
    final ConfirmTwoHandler handler;

    OpenDiscountCouponListener(ConfirmTwoHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.handler.activity, ShoppingCartConfirmCouponActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("couponTpye", 2);
        bundle.putInt("couponItem", this.handler.activity.couponItem);
        intent.putExtras(bundle);
        this.handler.activity.startActivityForResult(intent, 999);
    }

}
