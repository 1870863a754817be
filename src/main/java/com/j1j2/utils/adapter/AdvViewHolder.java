/*
 * Holds one product image page's main image and tag overlay so its load listener can change them.
 */
package com.j1j2.utils.adapter;

import android.widget.ImageView;

class AdvViewHolder {
	
	final GoodsDetailsAdvAdapter adapter;
	
	AdvViewHolder(GoodsDetailsAdvAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	public ImageView image;
	public ImageView tagImage;
	
}
