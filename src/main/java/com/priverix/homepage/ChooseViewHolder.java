/*
 * Groups a name, price, icon and unit view together with the FirstSortChooseAdapter passed to its
 * constructor.
 */
package com.priverix.homepage;

import android.widget.ImageView;
import android.widget.TextView;

final class ChooseViewHolder {
	public TextView nameView;
	public TextView priceView;
	public ImageView iconView;
	public TextView unitView;
	final FirstSortChooseAdapter adapter;
	ChooseViewHolder(final FirstSortChooseAdapter adapter) {
		this.adapter = adapter;
	}
}
