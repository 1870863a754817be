package com.priverix.shoppingcart;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.AdapterView;

import com.telneza.utils.PopupHelper;
import com.shop.vo.ProductCard;

/**
 * Applies a pick from the popup list: closes the popup, records the position, plans the route and
 * relabels the choice.
 */
class ConfirmDeliveryWayTwoServicePointItemClickListener implements AdapterView.OnItemClickListener{

	final RouteResultHandler h;

	ConfirmDeliveryWayTwoServicePointItemClickListener(RouteResultHandler h) {
		this.h = h;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// 隐藏popupwindow
		PopupHelper.dismissPopup(h.activity.popupWindow, h.activity.popupCover);
		// The stored position is what OrderClickListener later reads back.
		h.activity.servicePointAdapter.setServicePointItem(position);

		h.activity.planRoute(
				(((ProductCard) h.activity.servicePoints.get(position))
						.getPrice()),
				(((ProductCard) h.activity.servicePoints.get(position))
						.getDiscountPrice()),
				h.activity.destLat, h.activity.destLng);

		// Position 0 gets the same styled " (路程最近)" tag as in RouteResultHandler; change both
		// together.
		if (position == 0) {

			h.activity.servicePointText
					.setText((((ProductCard) h.activity.servicePoints
							.get(position)).getSummary())
							+ " (路程最近)");
			SpannableStringBuilder ssb = new SpannableStringBuilder(
					h.activity.servicePointText.getText());
			ssb.setSpan(new RelativeSizeSpan(0.7f),
					ssb.length() - 6, ssb.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			ssb.setSpan(new ForegroundColorSpan(0xff539402), ssb.length() - 6,
					ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			h.activity.servicePointText.setText(ssb);
		} else {
			h.activity.servicePointText
					.setText(((ProductCard) h.activity.servicePoints
							.get(position)).getSummary());
		}
	}

}
