/*
 * Loads the picker with dateLabels1 and timeSlots1 on each click, then shows the picker popup at
 * the bottom of the main layout with zero offsets.
 */
package com.priverix.shoppingcart;

import android.view.Gravity;
import android.view.View;

import com.telneza.utils.PopupHelper;

class DeliveryPopupClickListener implements View.OnClickListener {
	final ConfirmDeliveryActivity activity;

	DeliveryPopupClickListener(ConfirmDeliveryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.timePicker.setItems(activity.dateLabels1, activity.timeSlots1);
		PopupHelper.showPopupAtLocation(activity.timePickerPopup,
				activity.coverLayout, activity.mainLayout, Gravity.BOTTOM, 0,
				0);
	}
}
