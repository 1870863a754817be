/*
 * Handles a tap on a row of the service point popup: it closes the popup, makes that row the
 * selected point, plans a driving route from the delivery address to it and fills in the
 * chosen-point labels. It reaches the activity through the handler's activity field, and the row
 * position doubles as an index into servicePoints.
 */
package com.priverix.shoppingcart;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.telneza.utils.PopupHelper;
import com.shop.vo.ReceiverAddress;

class ServicePointItemClickListener implements OnItemClickListener {

	final ServicePointHandler handler;

	ServicePointItemClickListener(ServicePointHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PopupHelper.dismissPopup(handler.activity.popupWindow,
				handler.activity.popupCoverLayout);
		// Set before the route is planned, since the handler's what -1 case draws the overlay for
		// the adapter's selected index.
		handler.activity.servicePointAdapter.setServicePointItem(position);
		handler.activity.mapInfoText.setVisibility(View.VISIBLE);
		// 绘制配送路径
		handler.activity.planDrivingRoute(
				((ReceiverAddress) handler.activity.getIntent()
						.getSerializableExtra("deliveryInformation")).getLat(),
				((ReceiverAddress) handler.activity.getIntent()
						.getSerializableExtra("deliveryInformation")).getLng(),
				handler.activity.servicePoints.get(position).getLat(),
				handler.activity.servicePoints.get(position).getLng(),
				position);
		handler.activity.noChooseLayout.setVisibility(View.GONE);
		handler.activity.chooseLayout.setVisibility(View.VISIBLE);
		// 将首选门店应用前面的默认显示
		if (position == 0) {
			handler.activity.servicePointText
					.setText(handler.activity.servicePoints.get(position)
							.getName() + " (路程最近)");
			SpannableStringBuilder style = new SpannableStringBuilder(
					handler.activity.servicePointText.getText());
			// Same suffix rule as in ServicePointHandler: the last 6 of the 7 suffix characters
			// are styled, starting at the opening parenthesis.
			style.setSpan(new RelativeSizeSpan(0.7f), style.length() - 6,
					style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			style.setSpan(new ForegroundColorSpan(0xff539402),
					style.length() - 6, style.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			handler.activity.servicePointText.setText(style);
		} else {
			// Other rows show the bare name, which replaces any suffix left from an earlier tap on
			// row 0.
			handler.activity.servicePointText
					.setText(handler.activity.servicePoints.get(position)
							.getName());
		}
		// 显示详细门店信息
		handler.activity.servicePointNameText
				.setText(handler.activity.servicePoints.get(position)
						.getName()
						+ " (距离"
						+ handler.activity.servicePoints.get(position)
								.getDistance() + "km)");
		SpannableStringBuilder style = new SpannableStringBuilder(
				handler.activity.servicePointNameText.getText());
		// Everything from the name length on, " (距离N km)", is drawn smaller and orange.
		style.setSpan(new RelativeSizeSpan(0.8f),
				handler.activity.servicePoints.get(position).getName()
						.length(), style.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(new ForegroundColorSpan(0xffff9900),
				handler.activity.servicePoints.get(position).getName()
						.length(), style.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		handler.activity.servicePointNameText.setText(style);
		// Phone and address get fixed label prefixes and are set again on each tap, so they follow
		// the latest row.
		handler.activity.servicePointPhoneText.setText("电话："
				+ handler.activity.servicePoints.get(position).getPhone());
		handler.activity.servicePointAddressText.setText("地址："
				+ handler.activity.servicePoints.get(position).getAddress());
	}
}
