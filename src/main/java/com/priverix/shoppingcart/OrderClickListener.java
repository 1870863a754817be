/*
 * Starts ConfirmDeliveryOrderActivity with the chosen service point, the delivery details and the
 * freight, then finishes ConfirmDeliveryWayTwoActivity.
 */
package com.priverix.shoppingcart;

import android.content.Intent;
import android.view.View;

import com.telneza.utils.PriceCalculator;
import com.shop.vo.NearbyServicePoint;
import com.shop.vo.ReceiverAddress;

class OrderClickListener implements View.OnClickListener{

	final ConfirmDeliveryWayTwoActivity activity;

	OrderClickListener(ConfirmDeliveryWayTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(activity,
				ConfirmDeliveryOrderActivity.class);
		// The chosen point is the adapter's current servicePointItem, which indexes the sorted
		// servicePoints list. It is set by the list click or by RouteResultHandler.
		intent.putExtra("servicePointId", (((NearbyServicePoint) activity.servicePoints
				.get(activity.servicePointAdapter.getServicePointItem())).getServiceId()));
		// The index itself travels under servicePointListItem. RouteResultHandler reads that same
		// key from this activity's intent, when isBack is true, to restore the choice.
		intent.putExtra("servicePointListItem", activity.servicePointAdapter
				.getServicePointItem());
		intent.putExtra("deliveryAddressId", (((ReceiverAddress) activity
				.getIntent().getSerializableExtra("deliveryInformation"))
				.getAddressId()));
		// The address, the date-time and the time slot index are forwarded unchanged from the
		// intent that opened this screen. The slot index defaults to 0 when it is absent.
		intent.putExtra("deliveryInformation",
				activity.getIntent().getSerializableExtra("deliveryInformation"));
		intent.putExtra("deliveryDateTime",
				activity.getIntent().getStringExtra("deliveryDateTime"));
		intent.putExtra("deliveryTimeIndex", activity.getIntent().getIntExtra("deliveryTimeIndex", 0));
		intent.putExtra("deliveryWay", 5);
		intent.putExtra("deliveryDistance", activity.distanceKm);
		// Freight is the chosen service point's getDistance(), rounded by PriceCalculator. The list is sorted
		// ascending by the same value.
		intent.putExtra(
				"deliveryFreight",
				PriceCalculator
						.roundPrice((((NearbyServicePoint) activity.servicePoints
								.get(activity.servicePointAdapter
										.getServicePointItem())).getDistance())));
		activity.startActivity(intent);
		// Finishing right after the start takes this screen off the back stack.
		activity.finish();
	}

}
