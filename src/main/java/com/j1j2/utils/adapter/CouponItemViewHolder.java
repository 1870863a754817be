/*
 * Plain holder of a coupon row's name and price text views, linked to its adapter.
 */
package com.j1j2.utils.adapter;

import android.widget.TextView;

class CouponItemViewHolder {
	
	final CouponFragmentItemAdapter adapter;
	
	CouponItemViewHolder(CouponFragmentItemAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	public TextView nameText;
	public TextView priceText;
}
