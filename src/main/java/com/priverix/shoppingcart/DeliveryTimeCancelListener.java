/*
 * Closes the time picker popup and its cover layout on ConfirmDeliveryActivity without applying
 * the chosen time.
 */
package com.priverix.shoppingcart;

import android.view.View;

import com.telneza.utils.PopupHelper;

class DeliveryTimeCancelListener implements View.OnClickListener {
	final ConfirmDeliveryActivity activity;

	DeliveryTimeCancelListener(ConfirmDeliveryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PopupHelper.dismissPopup(activity.timePickerPopup, activity.coverLayout);
	}

}
