/*
 * Caches the views of one cart row: left and right layouts, count, image, name and price.
 */
package com.j1j2.utils.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ShoppingCartItemViewHolder {
    public LinearLayout rightLayout;
    public LinearLayout leftLayout;
    public TextView countView;
    public ImageView imageView;
    public TextView nameView;
    public TextView priceView;
    final ShoppingCartItemAdapter adapter;

    ShoppingCartItemViewHolder(ShoppingCartItemAdapter adapter) {
        this.adapter = adapter;
    }
}
