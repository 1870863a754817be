/*
 * Reacts to a pick in the service point popup list. It closes the popup, marks the row in the
 * adapter, plans a route from the picked point to the activity's destination and shows the point's
 * name. The activity is reached through the RouteResultHandler that created this listener. Row
 * positions must match servicePoints, which the handler sorts before building the adapter.
 */
package com.priverix.shoppingcart;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.AdapterView;

import com.telneza.utils.PopupHelper;
import com.shop.vo.NearbyServicePoint;

class ConfirmDeliveryWayTwoServicePointItemClickListener implements AdapterView.OnItemClickListener{

	final RouteResultHandler handler;

	ConfirmDeliveryWayTwoServicePointItemClickListener(RouteResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// 隐藏popupwindow
		PopupHelper.dismissPopup(handler.activity.popupWindow, handler.activity.popupCover);
		// OrderClickListener later reads this stored position back to choose the service point for
		// the order.
		handler.activity.servicePointAdapter.setServicePointItem(position);

		handler.activity.planRoute(
				(((NearbyServicePoint) handler.activity.servicePoints.get(position))
						.getLat()),
				(((NearbyServicePoint) handler.activity.servicePoints.get(position))
						.getLng()),
				handler.activity.destLat, handler.activity.destLng);

		// After the handler's sort, row 0 holds the smallest distance, so only that row gets the
		// nearest tag with its last six characters restyled. Every other row shows the bare name.
		if (position == 0) {

			handler.activity.servicePointText
					.setText((((NearbyServicePoint) handler.activity.servicePoints
							.get(position)).getName())
							+ " (路程最近)");
			SpannableStringBuilder ssb = new SpannableStringBuilder(
					handler.activity.servicePointText.getText());
			ssb.setSpan(new RelativeSizeSpan(0.7f),
					ssb.length() - 6, ssb.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			ssb.setSpan(new ForegroundColorSpan(0xff539402), ssb.length() - 6,
					ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			handler.activity.servicePointText.setText(ssb);
		} else {
			handler.activity.servicePointText
					.setText(((NearbyServicePoint) handler.activity.servicePoints
							.get(position)).getName());
		}
	}

}
