/*
 * Holds a goods detail row's marquee title plus its name and price text views, linked to its
 * adapter.
 */
package com.j1j2.utils.adapter;

import android.widget.TextView;

import com.j1j2.utils.widget.MarqueeTextView;

class GoodsDetailsItemViewHolder {
	
	final GoodsDetailsItemAdapter adapter;
	
	GoodsDetailsItemViewHolder(GoodsDetailsItemAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	public MarqueeTextView titleText;
	public TextView nameText;
	public TextView priceText;
}
