/*
 * Holds one order row's state image, its order id, time, price, freight and status text, its four
 * action buttons and its layout, with a reference to the owning adapter.
 */
package com.j1j2.utils.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OrderItemViewHolder {
	public OrderItemViewHolder(NewOrderItemAdapter adapter) {
		this.adapter = adapter;
	}

	final NewOrderItemAdapter adapter;
	public ImageView stateImageView;
	public TextView orderIdView, timeView, priceView, freightView, statusView;
	public Button servicePointButton, detailButton,confirmReceiptButton,rateButton;
	public LinearLayout itemLayout;
}
