/*
 * Shows service points in a list, each row holding a title with the point's name and its route
 * distance in km, plus an address line. The index in servicePointItem marks one row as current.
 * That row's title gets a "[当前]" prefix and its choose_img container is shown, while every other
 * row hides the container; -1 marks no row. The distance part of each title is drawn smaller and
 * recolored by spans, and where they start depends on whether the prefix is there.
 * setServicePointItem and setDistance store their argument and call notifyDataSetChanged so that
 * the list redraws.
 */
package com.j1j2.utils.adapter;

import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.j1j2.priverix.R;
import com.telneza.utils.PriceCalculator;
import com.shop.vo.ServicePoint;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({ "rawtypes" })
public class ConfirmDeliveryServicePointAdapter extends BaseAdapter {
	private FragmentActivity activity;
	// The constructor replaces this empty list with the caller's list, whose elements must be
	// ServicePoint.
	private List servicePointList = new ArrayList();
	// Index of the current row, or -1 for none. An index outside the list leaves every row
	// non-current.
	private int servicePointItem = 0;
	private LatLng myLatLng;

	public ConfirmDeliveryServicePointAdapter(FragmentActivity activity,
			List servicePointList, int servicePointItem) {
		this.activity = activity;
		this.servicePointList = servicePointList;
		this.servicePointItem = servicePointItem;
	}

	@Override
	public int getCount() {
		return servicePointList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the ServicePoint.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// Lets the host read which row is current, for example after it has called
	// setServicePointItem.
	public int getServicePointItem() {
		return servicePointItem;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each ServicePoint needs a route result with at least one route line, or get(0)
		// throws. Only the first line's distance is shown. For example, 2340 m becomes 2.3.
		ConfirmDeliveryServicePointViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater
					.from(activity)
					.inflate(
							R.layout.confirm_delivery_way_two_popupwindow_list_item,
							parent, false);
			holder = new ConfirmDeliveryServicePointViewHolder(this);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.servicepoint_name);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.servicepoint_address);
			holder.container = (RelativeLayout) convertView
					.findViewById(R.id.choose_img);

			convertView.setTag(holder);
		} else {
			holder = (ConfirmDeliveryServicePointViewHolder) convertView.getTag();
		}

		// 路线距离（米）换算为公里，保留一位小数
		double distance = PriceCalculator.roundTo(((ServicePoint) servicePointList
				.get(position)).getRouteResult().getRouteLines().get(0)
				.getDistance() / 1000.0, 1);

		if (servicePointItem != -1) {
			if (position == servicePointItem) {
				// "[当前]" is four characters and a space follows the name, so the distance text
				// begins at 5 + name length. For a 3-character name the spans start at index 8 and
				// cover "距离2.3km" to the end.
				holder.titleText.setText("[当前]"
						+ ((ServicePoint) servicePointList.get(position))
								.getName() + " 距离" + distance + "km");

				// The spans are applied to a copy of the text just set, and that copy is then set
				// back. The plain setText above only supplies the characters.
				SpannableStringBuilder builder = new SpannableStringBuilder(
						holder.titleText.getText());
				builder.setSpan(
						new RelativeSizeSpan(0.8F),
						5
								+ ((ServicePoint) servicePointList
										.get(position)).getName().length(),
						builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.setSpan(
						new ForegroundColorSpan(-3355444),
						5
								+ ((ServicePoint) servicePointList
										.get(position)).getName().length(),
						builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.titleText.setText(builder);
				// Visibility is set in every branch, because a recycled view may come from the row
				// that was current before.
				holder.container.setVisibility(View.VISIBLE);
			} else {
				// Without the prefix, the name starts at 0 and the space sits at name length, so
				// the spans begin at 1 + name length.
				holder.titleText.setText(((ServicePoint) servicePointList
						.get(position)).getName()
						+ " 距离" + distance + "km");

				SpannableStringBuilder builder = new SpannableStringBuilder(
						holder.titleText.getText());
				builder.setSpan(
						new RelativeSizeSpan(0.8F),
						1
								+ ((ServicePoint) servicePointList
										.get(position)).getName().length(),
						builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.setSpan(
						new ForegroundColorSpan(-3355444),
						1
								+ ((ServicePoint) servicePointList
										.get(position)).getName().length(),
						builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.titleText.setText(builder);
				holder.container.setVisibility(View.INVISIBLE);
			}
		} else {
			// With no current row (-1), every row gets the same layout as a non-current row.
			holder.titleText.setText(((ServicePoint) servicePointList
					.get(position)).getName()
					+ " 距离" + distance + "km");

			SpannableStringBuilder builder = new SpannableStringBuilder(
					holder.titleText.getText());
			builder.setSpan(
					new RelativeSizeSpan(0.8F),
					1
							+ ((ServicePoint) servicePointList
									.get(position)).getName().length(),
					builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(
					new ForegroundColorSpan(-3355444),
					1
							+ ((ServicePoint) servicePointList
									.get(position)).getName().length(),
					builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.titleText.setText(builder);
			holder.container.setVisibility(View.INVISIBLE);
		}

		holder.addressText.setText(((ServicePoint) servicePointList
				.get(position)).getAddress());
		return convertView;
	}

	public void setDistance(LatLng myLatLng) {
		this.myLatLng = myLatLng;
		notifyDataSetChanged();
	}

	// Redraws every row, so the row that was current loses its prefix and container.
	public void setServicePointItem(int item) {
		this.servicePointItem = item;
		notifyDataSetChanged();
	}
}
