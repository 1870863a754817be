/*
 * Lists a user's coupons, each row showing the coupon value and expiry string on one side and a
 * validity range on the other. couponState is fixed for the adapter's life and picks the
 * background of every row's value side. State 1 uses the usable image, and states 2 and 3 use the
 * unusable one. Rows are recycled through a CouponItemViewHolder kept in the view's tag.
 */
package com.j1j2.utils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.j1j2.priverix.R;
import com.shop.vo.UserCoupon;

import java.util.List;

@SuppressWarnings({ "rawtypes" })
public class CouponFragmentItemAdapter extends BaseAdapter {
	private Context context;
	private List couponList;
	private int couponState;

	public CouponFragmentItemAdapter(Context context, List couponList,
			int couponState) {
		this.context = context;
		this.couponList = couponList;
		this.couponState = couponState;
	}

	@Override
	public int getCount() {
		return couponList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the UserCoupon.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CouponItemViewHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.coupon_fragment_item, parent, false);
			holder = new CouponItemViewHolder(this);

			holder.nameText = (TextView) convertView
					.findViewById(R.id.coupon_fragment_item_front);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.coupon_fragment_item_behind);

			convertView.setTag(holder);
		} else {
			holder = (CouponItemViewHolder) convertView.getTag();
		}

		// For any other couponState no background is set, so a recycled row keeps the one it
		// already had.
		switch (couponState) {
		case 1:
			holder.nameText
					.setBackgroundResource(R.drawable.shoppingcart_confirm_coupon_usable_front);
			break;
		case 2:
			holder.nameText
					.setBackgroundResource(R.drawable.shoppingcart_confirm_coupon_unusable_front);
			break;
		case 3:
			holder.nameText
					.setBackgroundResource(R.drawable.shoppingcart_confirm_coupon_unusable_front);
			break;
		}

		// "\n" puts the value and the full expiry string on two lines.
		holder.nameText.setText("￥"
				+ ((UserCoupon) couponList.get(position)).getCouponValue() + "\n"
				+ ((UserCoupon) couponList.get(position)).getExpiryDate());

		// Only the text before the first space of each time string is shown, which is the date
		// when a date and a time are separated by a space. A string with no space is shown whole.
		String[] fromTime = ((UserCoupon) couponList.get(position)).getCreateTime()
				.split(" ");
		String[] toTime = ((UserCoupon) couponList.get(position)).getExpiryDate().split(
				" ");

		// 9999-12-31 表示没有截止日期
		if (toTime[0].equals("9999-12-31"))
			holder.priceText.setText("有效期：\n" + fromTime[0] + "\n|\n不限时间");
		else
			holder.priceText.setText("有效期：\n" + fromTime[0] + "\n|\n"
					+ toTime[0]);

		return convertView;
	}
}
