/*
 * Closes the time picker popup, then passes the picker's chosen index to the first slot display
 * when selectedIndex is 0, and to the second slot for any other value.
 */
package com.priverix.shoppingcart;

import android.view.View;

import com.telneza.utils.PopupHelper;

class DeliveryTimeSubmitListener implements View.OnClickListener {
	final ConfirmDeliveryActivity activity;

	DeliveryTimeSubmitListener(ConfirmDeliveryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PopupHelper.dismissPopup(activity.timePickerPopup, activity.coverLayout);

		if (activity.selectedIndex == 0) {
			activity.showFirstSlot(activity.timePicker.getTimeIndex());
		} else {
			activity.showSecondSlot(activity.timePicker.getTimeIndex());
		}
	}

}
