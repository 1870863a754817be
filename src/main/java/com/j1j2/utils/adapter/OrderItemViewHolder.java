package com.j1j2.utils.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the views of one order row, including up to four action buttons.
 */
public class OrderItemViewHolder {
	public OrderItemViewHolder(NewOrderItemAdapter adapter) {
		this.adapter = adapter;
	}

	final NewOrderItemAdapter adapter;
	public ImageView imageView;
	public TextView nameView, timeView, priceView, countView, statusView;
	public Button firstButton, secondButton,thirdButton,fourthButton;
	public LinearLayout buttonLayout;
}
