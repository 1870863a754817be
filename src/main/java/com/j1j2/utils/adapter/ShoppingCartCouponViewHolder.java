/*
 * Caches the views of one coupon row in the cart confirmation list: a layout, name and price text,
 * and a selection checkbox.
 */
package com.j1j2.utils.adapter;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 购物车界面ViewHolder
 */
class ShoppingCartCouponViewHolder {
    public RelativeLayout layout;
    public TextView nameView;
    public TextView priceView;
    public CheckBox checkBox;
    final ShoppingCartConfirmCouponAdapter adapter;

    ShoppingCartCouponViewHolder(ShoppingCartConfirmCouponAdapter adapter) {
        this.adapter = adapter;
    }
}
