/*
 * Renders a fixed set of radio-style options from parallel arrays of titles, explanations and
 * usable flags, reusing rows through a GridItemViewHolder stored in the view tag. Only a usable
 * row can look checked: the usable row at selectedPosition gets the checked icon and background,
 * other usable rows get the unchecked ones, and unusable rows are drawn unchecked with fixed text
 * colors. selectedPosition is static, so it is shared by every instance. setSelectedPosition does
 * not redraw, so the list has to be refreshed after calling it.
 */
package com.j1j2.utils.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.j1j2.priverix.R;

public class NewShoppingcartConfirmAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Indexed by the same position as explainStr and usable; titleStr sets the row count, so the
	 * other two arrays must be at least as long.
	 */
	private String[] titleStr;
	private String[] explainStr;
	private boolean[] usable;
	/**
	 * Taken from the first inflated row's default text colors so that usable rows can get them
	 * back after a recycled row was drawn in the unusable color.
	 */
	private ColorStateList titleColors;
	private ColorStateList countColors;
	private static int selectedPosition = 0;

	public NewShoppingcartConfirmAdapter(Context context, String[] titleStr,
			String[] explainStr, boolean[] usable) {
		this.context = context;
		this.titleStr = titleStr;
		this.explainStr = explainStr;
		this.usable = usable;
	}

	/**
	 * Only stores the value; no notifyDataSetChanged call follows.
	 */
	public static void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public int getCount() {
		return titleStr.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridItemViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater
					.from(context)
					.inflate(
							R.layout.new_shoppingcart_confirm_activity_listview_item,
							parent, false);
			holder = new GridItemViewHolder();
			holder.layout = (RelativeLayout) convertView
					.findViewById(R.id.new_shoppingcart_confirm_radiobutton_content);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.new_shoppingcart_confirm_radiobutton_img);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.new_shoppingcart_confirm_radiobutton_title);
			holder.countView = (TextView) convertView
					.findViewById(R.id.new_shoppingcart_confirm_radiobutton_explain);
			convertView.setTag(holder);
			// Only the first inflation captures the colors; every later row reuses them.
			if (titleColors == null) {
				titleColors = holder.titleView.getTextColors();
				countColors = holder.countView.getTextColors();
			}
		} else {
			holder = (GridItemViewHolder) convertView.getTag();
		}

		// Example: with usable {true, false, true} and selectedPosition 1, row 1 is unusable and
		// drawn unchecked, so no row appears checked.
		if (usable[position]) {
			holder.titleView.setTextColor(titleColors);
			holder.countView.setTextColor(countColors);
			if (selectedPosition == position) {
				holder.imageView.setImageResource(R.drawable.new_shoppingcart_confirm_checked_img);
				holder.layout
						.setBackgroundResource(R.drawable.new_shoppingcart_confirm_radiobutton_bg_checked);
			} else {
				holder.imageView.setImageResource(R.drawable.new_shoppingcart_confirm_unchecked_img);
				holder.layout
						.setBackgroundResource(R.drawable.new_shoppingcart_confirm_radiobutton_bg_unchecked);
			}
		} else {
			holder.imageView.setImageResource(R.drawable.new_shoppingcart_confirm_unchecked_img);
			holder.layout
					.setBackgroundResource(R.drawable.new_shoppingcart_confirm_radiobutton_bg_unchecked);
			// An opaque ARGB color literal, applied to both texts of every unusable row.
			holder.titleView.setTextColor(0xffcbcbcb);
			holder.countView.setTextColor(0xffcbcbcb);
		}
		holder.titleView.setText(titleStr[position]);
		holder.countView.setText(explainStr[position]);
		return convertView;
	}
}
