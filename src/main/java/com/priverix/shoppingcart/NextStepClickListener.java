/*
 * Click handler that, once a service point is shown as chosen, passes the order data to the order
 * confirmation screen and closes this one; otherwise it shakes the service point text.
 */
package com.priverix.shoppingcart;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.telneza.utils.CommonUtils;
import com.shop.vo.ReceiverAddress;

class NextStepClickListener implements OnClickListener {

	final ConfirmDeliveryWayOneActivity activity;

	NextStepClickListener(ConfirmDeliveryWayOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A non-empty service point text stands for a chosen point, and the adapter's selected
		// index then picks the point whose id is sent.
		if (activity.servicePointText.getText().toString().length() != 0) {
			// 如果已选择了门店，则跳入下一步：核对订单信息
			Intent intent = new Intent(activity,
					ConfirmDeliveryOrderActivity.class);
			intent.putExtra("servicePointId", activity.servicePoints
					.get(activity.servicePointAdapter.getServicePointItem())
					.getServiceId());
			// Carries the selected index under the same key that ServicePointHandler reads back
			// when the activity is started with isBack.
			intent.putExtra("servicePointListItem",
					activity.servicePointAdapter.getServicePointItem());
			// The incoming deliveryInformation extra must be a ReceiverAddress; it is sent on
			// whole as well as by its address id.
			intent.putExtra("deliveryAddressId",
					((ReceiverAddress) activity.getIntent().getSerializableExtra(
							"deliveryInformation")).getAddressId());
			intent.putExtra("deliveryInformation", activity.getIntent()
					.getSerializableExtra("deliveryInformation"));
			intent.putExtra("deliveryDateTime",
					activity.getIntent().getStringExtra("deliveryDateTime"));
			intent.putExtra("deliveryTimeIndex", activity.getIntent().getIntExtra("deliveryTimeIndex", 0));
			// Fixed for this screen: delivery way 2 and zero freight, with the planned route
			// distance in km.
			intent.putExtra("deliveryWay", 2);
			intent.putExtra("deliveryDistance", activity.routeDistanceKm);
			intent.putExtra("deliveryFreight", 0.0);
			activity.startActivity(intent);
			activity.finish();
		} else {
			// 否则，抖动提示选择
			CommonUtils.shakeView(activity, activity.servicePointText);
		}
	}

}
