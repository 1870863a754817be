/*
 * Fills product detail rows from two parallel string arrays: contentStrOne gives each row's left
 * text and contentStrTwo its right text, and the row count is contentStrOne's length. Rows 0, 5
 * and 6 get special layouts. Row 5 shows fixed labels and uses the arrays only to test
 * contentStrTwo[5] against "true". After the text is set, rows 0, 2 and 3 also get colors or
 * spans. Views are cached in a GoodsDetailsItemViewHolder kept in the view's tag.
 */
package com.j1j2.utils.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.j1j2.priverix.R;
import com.j1j2.utils.widget.MarqueeTextView;

public class GoodsDetailsItemAdapter extends BaseAdapter {

	/**
	 * contentStrTwo must be at least as long as contentStrOne, because each row reads both arrays
	 * at its own position.
	 */
	private String[] contentStrOne;
	private String[] contentStrTwo;

	private Context context;

	public GoodsDetailsItemAdapter(Context context, String[] contentStrOne,
			String[] contentStrTwo) {
		this.contentStrOne = contentStrOne;
		this.contentStrTwo = contentStrTwo;

		this.context = context;
	}

	@Override
	public int getCount() {
		return contentStrOne.length;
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
		GoodsDetailsItemViewHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.goods_details_item, parent, false);
			holder = new GoodsDetailsItemViewHolder(this);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.goods_details_item_title);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.goods_details_item_one);
			holder.titleText = (MarqueeTextView) convertView
					.findViewById(R.id.goods_details_item_two);

			convertView.setTag(holder);
		} else {
			holder = (GoodsDetailsItemViewHolder) convertView.getTag();
		}

		if (position == 0) {
			// The height of 50 is in pixels, since LayoutParams takes raw pixel sizes.
			LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, 50);
			holder.priceText.setLayoutParams(layout);
			// getDimension returns the dimension already converted to pixels as a float, so it is
			// cast to int for setPadding.
			float marginLeft = context.getResources().getDimension(
					R.dimen.goods_details_item_marginLeft);
			holder.priceText.setPadding((int) marginLeft, 0, 0, 0);
			holder.priceText.setText(contentStrOne[0]);
			holder.titleText.setText(contentStrTwo[0]);
			// A TextView runs its marquee scroll only while it is selected or focused, so
			// selecting it here lets this row's long text scroll.
			holder.titleText.setSelected(true);
		} else if (position == 5) {
			Resources r = context.getResources();
			LinearLayout.LayoutParams layout1 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, 50);
			layout1.setMargins(
					(int) context.getResources().getDimension(
							R.dimen.goods_details_item_two_marginLeft),
					0, 0, 0);
			holder.nameText.setLayoutParams(layout1);
			holder.nameText.setText("产品保障：");

			LinearLayout.LayoutParams layout2 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, 50);
			holder.priceText.setLayoutParams(layout2);
			Drawable drawable1 = r.getDrawable(R.drawable.img_quality);
			// setCompoundDrawables draws with the drawable's own bounds, so they must be set
			// first. Each icon here is 20 by 20 pixels.
			drawable1.setBounds(0, 0, 20, 20);
			holder.priceText.setCompoundDrawables(drawable1, null, null, null);
			holder.priceText.setText("正品保证");

			holder.titleText.setPadding(15, 0, 0, 0);
			// This is an exact string match. Only "true" shows the exchangeable icon and label;
			// any other value, including "TRUE", shows the non-exchangeable pair.
			if (contentStrTwo[5].equals("true")) {
				Drawable drawable2 = r.getDrawable(R.drawable.img_exchange_true);
				drawable2.setBounds(0, 0, 20, 20);
				holder.titleText
						.setCompoundDrawables(drawable2, null, null, null);
				holder.titleText.setText("可退换");
			} else {
				Drawable drawable2 = r
						.getDrawable(R.drawable.img_exchange_false);
				drawable2.setBounds(0, 0, 20, 20);
				holder.titleText
						.setCompoundDrawables(drawable2, null, null, null);
				holder.titleText.setText("不可退换");
			}
		} else if (position == 6) {
			// MATCH_PARENT together with CENTER gravity centers this row's left text across the
			// full row width.
			LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 50);
			holder.priceText.setLayoutParams(layout);
			holder.priceText.setGravity(Gravity.CENTER);
			holder.priceText.setText(contentStrOne[position]);
			holder.titleText.setText(contentStrTwo[position]);
		} else {
			holder.priceText.setText(contentStrOne[position]);
			holder.titleText.setText(contentStrTwo[position]);
		}

		// This switch runs after the text is set because each span builder copies the text now
		// held in the view.
		switch (position) {
		case 0:
			holder.priceText.setTextColor((Color.RED));
			holder.titleText.setTextColor((Color.RED));
			break;
		case 2:
			// The spans start at index 4, so the text must be at least four characters long or
			// setSpan throws. For a 9-character text, characters 4 through 8 get the accent color
			// and bold.
			SpannableStringBuilder builder = new SpannableStringBuilder(
					holder.priceText.getText());
			int ForeLen = builder.length();
			builder.setSpan(new ForegroundColorSpan(0xFFFF9000), 4, ForeLen,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ForeLen = builder.length();
			builder.setSpan(new ForegroundColorSpan(0xFF000000), ForeLen,
					builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			builder.setSpan(new StyleSpan(Typeface.BOLD), 4, ForeLen,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			holder.priceText.setText(builder);

			SpannableStringBuilder builder1 = new SpannableStringBuilder(
					holder.titleText.getText());
			// The right text of row 2 turns black from index 4 on, and its first four characters
			// keep the view's own color.
			ForeLen = builder1.length();
			builder1.setSpan(new ForegroundColorSpan(0xFF000000), 4, ForeLen,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			holder.titleText.setText(builder1);
			break;
		case 3:
			// Row 3 swaps row 2's styling: the left text is black from index 4, and the right text
			// gets the accent color and bold from index 4.
			SpannableStringBuilder builder2 = new SpannableStringBuilder(
					holder.priceText.getText());
			ForeLen = builder2.length();
			builder2.setSpan(new ForegroundColorSpan(0xFF000000), 4, ForeLen,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			holder.priceText.setText(builder2);

			SpannableStringBuilder builder3 = new SpannableStringBuilder(
					holder.titleText.getText());
			ForeLen = builder3.length();

			builder3.setSpan(new ForegroundColorSpan(0xFFFF9000), 4, ForeLen,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ForeLen = builder3.length();
			builder3.setSpan(new ForegroundColorSpan(0xFF000000), ForeLen,
					builder3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			builder3.setSpan(new StyleSpan(Typeface.BOLD), 4, ForeLen,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.titleText.setText(builder3);
			break;
		}

		return convertView;
	}
}
