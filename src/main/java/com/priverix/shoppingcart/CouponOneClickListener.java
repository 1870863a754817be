/*
 * On click, opens ShoppingCartConfirmCouponActivity for coupon type 1 and waits for its result,
 * sending along the activity's currently selected freight coupon index.
 */
package com.priverix.shoppingcart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 第一种优惠券对话框处理函数类
 */
class CouponOneClickListener implements View.OnClickListener {

    /**
     * 所属的订单处理器
     */
    private final OrderHandler        holder;

    /**
     * 构造函数
     * 
     * @param holder
     *            所属的订单处理器
     */
    CouponOneClickListener(OrderHandler holder) {
        this.holder = holder;
    }

    /** @see View.OnClickListener#onClick(View) */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.activity,
                ShoppingCartConfirmCouponActivity.class);
        Bundle bundle = new Bundle();
        // The key is spelled "couponTpye", so the receiving screen must read that exact spelling.
        bundle.putInt("couponTpye", 1);
        bundle.putInt("couponItem", holder.activity.selectedFreightCouponIndex);
        intent.putExtras(bundle);
        // Request code 999 is also used by the type 2 listener, so the request code alone does not
        // show which coupon type was opened.
        holder.activity.startActivityForResult(intent, 999);
    }
}
