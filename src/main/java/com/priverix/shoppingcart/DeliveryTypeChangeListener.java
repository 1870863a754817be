/*
 * Keeps selectedIndex in step with the delivery-type radio group, and that index decides which
 * slot DeliveryTimeSubmitListener fills.
 */
package com.priverix.shoppingcart;

import android.widget.RadioGroup;

import com.j1j2.priverix.R;

class DeliveryTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
	final ConfirmDeliveryActivity activity;

	DeliveryTypeChangeListener(ConfirmDeliveryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The flipper advances on every change, whatever id was checked, so its page follows the
		// number of changes rather than the id.
		activity.viewFlipper.showNext();
		switch (checkedId) {
		case R.id.confirm_delivery_radioButton_1:
			activity.timeTitleView.setText("自提时间");
			activity.selectedIndex = 0;
			break;
		case R.id.confirm_delivery_radioButton_2:
			activity.timeTitleView.setText("配送时间");
			activity.selectedIndex = 1;
			break;
		default:
			activity.selectedIndex = 0;
			break;
		}
	}

}
