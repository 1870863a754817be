/*
 * Holds one sort list row's title, subtitle, price, image, layout and nested grid views, with its
 * NewFirstSortListViewAdapter.
 */
package com.j1j2.utils.adapter;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class SortListViewHolder {
	public TextView titleView,subtitleView,priceView;
	public ImageView imageView;
	public LinearLayout layout;
	public GridView gridView;


	SortListViewHolder(NewFirstSortListViewAdapter adapter) {
		this.adapter = adapter;
	}

	final NewFirstSortListViewAdapter adapter;
}
