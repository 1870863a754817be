/*
 * Plain holder for one grid cell's layout, image, title and count views.
 */
package com.j1j2.utils.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GridItemViewHolder {
	public RelativeLayout layout;
	public ImageView imageView;
	public TextView titleView,countView;
}
