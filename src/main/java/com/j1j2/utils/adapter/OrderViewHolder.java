/*
 * Caches the views of one order row. This covers the title, time, price, count and info text, a
 * status image, and a button layout holding left, middle and right buttons.
 */
package com.j1j2.utils.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewHolder
 */
public class OrderViewHolder {
    public TextView titleView;
    public TextView timeView;
    public TextView priceView;
    public TextView countView;
    public TextView infoView;
    public LinearLayout buttonLayout;
    public Button leftButton;
    public Button middleButton;
    public Button rightButton;
    public ImageView statusImage;
    final OrderAdapter adapter;

    public OrderViewHolder(OrderAdapter adapter) {
        this.adapter = adapter;
    }
}
