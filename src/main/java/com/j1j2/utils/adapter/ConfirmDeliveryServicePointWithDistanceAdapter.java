/*
 * Builds the same service point rows as the route-based list, but for NearbyServicePoint elements
 * whose getDistance() is shown directly, with no route result read per row. servicePointItem picks
 * the current row. That row gets a "[当前]" prefix and a visible choose_img container, other rows
 * hide the container, and -1 marks no row. Each title's distance part is drawn at 0.8 size and
 * recolored by spans that start after the name. setServicePointItem and setDistance update the
 * state and call notifyDataSetChanged to redraw.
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
import com.shop.vo.NearbyServicePoint;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({ "rawtypes" })
public class ConfirmDeliveryServicePointWithDistanceAdapter extends BaseAdapter {
	private FragmentActivity activity;
	// The constructor replaces this with the caller's list, held by reference, so the caller's
	// changes show after the next notifyDataSetChanged.
	private List servicePointList = new ArrayList();
	// Index of the current row, or -1 for none. The default of 0 is always overwritten by the
	// constructor.
	private int servicePointItem = 0;
	private LatLng myLatLng;

	public ConfirmDeliveryServicePointWithDistanceAdapter(
			FragmentActivity activity, List servicePointList,
			int servicePointItem) {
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
		// Returns the position, not the NearbyServicePoint.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// Gives the host the current row index set by the constructor or by setServicePointItem.
	public int getServicePointItem() {
		return servicePointItem;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Elements must be NearbyServicePoints. getName() supplies the name before the distance, and
		// getAddress() fills the second line.
		ServicePointWithDistanceViewHolder holder = null;
		// A null convertView means no view can be recycled. In that case the row layout is
		// inflated and its three views are cached in a holder stored as the tag.
		if (convertView == null) {
			convertView = LayoutInflater
					.from(activity)
					.inflate(
							R.layout.confirm_delivery_way_two_popupwindow_list_item,
							parent, false);
			holder = new ServicePointWithDistanceViewHolder(this);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.servicepoint_name);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.servicepoint_address);
			holder.container = (RelativeLayout) convertView
					.findViewById(R.id.choose_img);

			convertView.setTag(holder);
		} else {
			holder = (ServicePointWithDistanceViewHolder) convertView.getTag();
		}

		// getDistance(), rounded to one decimal, is shown as the distance in km. For example, 3.44
		// gives 3.4.
		double distance = PriceCalculator
				.roundTo(((NearbyServicePoint) servicePointList.get(position))
						.getDistance(), 1);

		if (servicePointItem != -1) {
			if (position == servicePointItem) {
				// The four-character "[当前]" prefix plus the space puts the distance text at 5 +
				// name length.
				holder.titleText.setText("[当前]"
						+ ((NearbyServicePoint) servicePointList.get(position))
								.getName() + " 距离" + distance + "km");

				// Example: for a 4-character name the text is "[当前]" + name + " 距离3.4km", and the
				// spans start at 9 and cover "距离3.4km".
				SpannableStringBuilder builder = new SpannableStringBuilder(
						holder.titleText.getText());
				// RelativeSizeSpan(0.8F) draws the covered characters at 80% of the text size.
				// SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at
				// its edges.
				builder.setSpan(
						new RelativeSizeSpan(0.8F),
						5
								+ ((NearbyServicePoint) servicePointList.get(position))
										.getName().length(),
						builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.setSpan(
						new ForegroundColorSpan(-3355444),
						5
								+ ((NearbyServicePoint) servicePointList.get(position))
										.getName().length(),
						builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.titleText.setText(builder);
				// The container is shown only for the current row and hidden in the other
				// branches, since a recycled view may carry another row's visibility.
				holder.container.setVisibility(View.VISIBLE);
			} else {
				// There is no prefix here, so the span starts at 1 + name length.
				holder.titleText.setText(((NearbyServicePoint) servicePointList
						.get(position)).getName() + " 距离" + distance + "km");

				SpannableStringBuilder builder = new SpannableStringBuilder(
						holder.titleText.getText());
				builder.setSpan(
						new RelativeSizeSpan(0.8F),
						1
								+ ((NearbyServicePoint) servicePointList.get(position))
										.getName().length(),
						builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.setSpan(
						new ForegroundColorSpan(-3355444),
						1
								+ ((NearbyServicePoint) servicePointList.get(position))
										.getName().length(),
						builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.titleText.setText(builder);
				holder.container.setVisibility(View.INVISIBLE);
			}
		} else {
			// Reached when servicePointItem is -1, so every row looks like a non-current row.
			holder.titleText.setText(((NearbyServicePoint) servicePointList
					.get(position)).getName() + " 距离" + distance + "km");

			SpannableStringBuilder builder = new SpannableStringBuilder(
					holder.titleText.getText());
			// Example: a 3-character name puts the space at index 3, so the spans start at 4 and
			// cover the distance text.
			builder.setSpan(
					new RelativeSizeSpan(0.8F),
					1
							+ ((NearbyServicePoint) servicePointList.get(position))
									.getName().length(), builder.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(
					new ForegroundColorSpan(-3355444),
					1
							+ ((NearbyServicePoint) servicePointList.get(position))
									.getName().length(), builder.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.titleText.setText(builder);
			holder.container.setVisibility(View.INVISIBLE);
		}

		// The address line is set outside the branches because it is the same for current and
		// other rows.
		holder.addressText.setText(((NearbyServicePoint) servicePointList
				.get(position)).getAddress());
		return convertView;
	}

	public void setDistance(LatLng myLatLng) {
		this.myLatLng = myLatLng;
		notifyDataSetChanged();
	}

	// Redraws every row, so the prefix and container move to the new current row.
	public void setServicePointItem(int item) {
		this.servicePointItem = item;
		notifyDataSetChanged();
	}
}
